// Stand-in for the coroutine library's default delay: a timer thread that runs a block or resumes a continuation.
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object DefaultDelay : DelaySupport {
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "DefaultDelay").apply { isDaemon = true } }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: ExecutionContext): DisposeHandle {
        val task = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        return DisposeHandle { task.cancel(false) }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation) {
        // Stays scheduled on cancellation; kotlinx.coroutines' own delay unschedules it.
        timer.schedule(Runnable { continuation.resume() }, timeMillis, TimeUnit.MILLISECONDS)
    }
}

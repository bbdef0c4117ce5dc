// Stand-in for kotlinx.coroutines' cancellable continuation: suspends its caller until resumed once.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

class rk(mode: Int, private val delegate: Continuation<Any?>) {
    // y51 until resumed, then the value, or the Throwable it failed with
    private var state: Any? = y51
    private var suspended = false
    private var onCancel: cf? = null
    private var parent: DisposableHandle? = null

    /** Cancels this when the caller's job is cancelled. */
    @OptIn(InternalCoroutinesApi::class)
    fun v() {
        parent = delegate.context[Job]?.invokeOnCompletion(onCancelling = true) { cause ->
            if (resume(cause ?: CancellationException("cancelled"))) onCancel?.b()
        }
    }

    fun u(): Any? = state

    /** Runs handler if this is cancelled. */
    fun y(handler: cf) {
        onCancel = handler
    }

    /** The result now, else the suspended marker. */
    fun t(): Any? {
        val now = synchronized(this) {
            if (state === y51) suspended = true
            state
        }
        if (now === y51) return COROUTINE_SUSPENDED
        if (now is Throwable) throw now
        return now
    }

    /** Completes with a value (a Throwable fails); false when already completed. */
    fun resume(value: Any?): Boolean {
        val resumeCaller = synchronized(this) {
            if (state !== y51) return false
            state = value
            suspended
        }
        parent?.dispose()
        if (resumeCaller) delegate.resumeWith(if (value is Throwable) Result.failure(value) else Result.success(value))
        return true
    }
}

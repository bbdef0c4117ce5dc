// Stand-in for kotlinx.coroutines' cancellable continuation: suspends its caller until resumed once.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

class CancellableContinuationImpl(mode: Int, private val delegate: Continuation<Any?>) {
    // NotCompleted until resumed, then the value, or the Throwable it failed with
    var state: Any? = NotCompleted
        private set
    private var suspended = false
    private var onCancel: DisposeHandlersOnCancel? = null
    private var parent: DisposableHandle? = null

    /** Cancels this when the caller's job is cancelled. */
    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        parent = delegate.context[Job]?.invokeOnCompletion(onCancelling = true) { cause ->
            if (resume(cause ?: CancellationException("cancelled"))) onCancel?.disposeAll()
        }
    }

    /** Runs handler if this is cancelled. */
    fun invokeOnCancellation(handler: DisposeHandlersOnCancel) {
        // Overwrites an earlier handler; kotlinx.coroutines throws when a second one is
        // registered.
        onCancel = handler
    }

    /** The result now, else the suspended marker. */
    fun getResult(): Any? {
        val now = synchronized(this) {
            if (state === NotCompleted) suspended = true
            state
        }
        if (now === NotCompleted) return COROUTINE_SUSPENDED
        if (now is Throwable) throw now
        return now
    }

    /** Completes with a value (a Throwable fails); false when already completed. */
    fun resume(value: Any?): Boolean {
        val resumeCaller = synchronized(this) {
            // A second resume returns false here; kotlinx.coroutines throws unless the
            // continuation was cancelled.
            if (state !== NotCompleted) return false
            state = value
            suspended
        }
        parent?.dispose()
        if (resumeCaller) delegate.resumeWith(if (value is Throwable) Result.failure(value) else Result.success(value))
        return true
    }
}

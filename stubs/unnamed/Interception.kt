// Stand-in for the coroutine intrinsics' intercepted(): the step as a continuation through its context's dispatcher.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

object Interception {
    fun intercepted(step: ContinuationStep): Continuation<Any?> {
        val continuation = step.asContinuation()
        // This stub intercepts anew on each call, while Kotlin's intercepted() caches the
        // intercepted continuation and returns it again.
        return continuation.context[ContinuationInterceptor]?.interceptContinuation(continuation) ?: continuation
    }
}

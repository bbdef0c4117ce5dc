// Stand-in for the Kotlin runtime's compiled continuation base: resumes invokeSuspend and hands its outcome to its completion.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class BaseContinuation(private val completion: Continuation<Any?>?) : Continuation<Any?> {
    /** Gets the result as compiled code sees it: the value, or the failure that throwOnFailure rethrows. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrElse { ResultUtils.failure(it) })
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Recurses into the completion; the Kotlin runtime loops up the completion chain and
        // releases the intercepted continuation.
        completion!!.resumeWith(outcome)
    }
}

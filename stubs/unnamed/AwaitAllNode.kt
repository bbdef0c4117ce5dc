// Stand-in for kotlinx.coroutines' await-all node: one awaited job's completion handler.
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi

class AwaitAllNode(private val awaitAll: AwaitAll, private val continuation: CancellableContinuationImpl) : (Throwable?) -> Unit {
    /** The registration on the awaited job. */
    @JvmField
    var handle: DisposableHandle? = null

    @Volatile
    @JvmField
    var disposer: DisposeHandlersOnCancel? = null

    /** A failure resumes with it and drops the other registrations; the last success resumes with all values. */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (continuation.resume(cause)) disposer?.disposeAll()
        } else if (awaitAll.notCompleted.decrementAndGet() == 0) {
            continuation.resume(awaitAll.deferreds.map { it!!.getCompleted() })
        }
    }

    companion object {
        /** The disposer field's offset, set through UnsafeAccess.UNSAFE. */
        @JvmField
        val disposerOffset: Long = UnsafeAccess.UNSAFE.objectFieldOffset(AwaitAllNode::class.java.getDeclaredField("disposer"))
    }
}

// Stand-in for the UI toolkit's tap and press gesture helpers on a pointer event scope.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object e32 {
    /** The press handler that stands for none. */
    @JvmField
    val a: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }

    /** Awaits a press not consumed yet and gives its change. */
    fun b(scope: k22, completion: fu, mask: Int): Any? = suspend {
        var change: nf1
        do change = scope.next().change while (!change.pressed || change.consumed)
        change
    }.startCoroutineUninterceptedOrReturn(completion.asContinuation())

    /** Launches block once resetJob has ended. */
    fun e(scope: CoroutineScope, resetJob: Job, block: Function2<Any?, Any?, Any?>): Job = scope.launch {
        resetJob.join()
        block.call(this)
    }

    /** Awaits the release and gives its change, or null when a change is consumed first. */
    fun f(scope: k22, pass: hf1, completion: fu): Any? = suspend {
        var change: nf1
        do change = scope.next().change while (change.pressed && !change.consumed)
        change.takeIf { !it.consumed }
    }.startCoroutineUninterceptedOrReturn(completion.asContinuation())
}

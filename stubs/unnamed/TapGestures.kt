// Stand-in for the UI toolkit's tap and press gesture helpers on a pointer event scope.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object TapGestures {
    /** The press handler that stands for none. */
    @JvmField
    val NoPressGesture: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }

    /** Awaits a press not consumed yet and gives its change. */
    fun awaitFirstDown(scope: PointerEventScope, completion: ContinuationStep, mask: Int): Any? = suspend {
        var change: PointerInputChange
        // A press held from earlier counts; the toolkit wants a new down.
        do change = scope.next().change while (!change.pressed || change.consumed)
        change
    }.startCoroutineUninterceptedOrReturn(completion.asContinuation())

    /** Launches block once resetJob has ended. */
    fun launchAfter(scope: CoroutineScope, resetJob: Job, block: Function2<Any?, Any?, Any?>): Job = scope.launch {
        resetJob.join()
        block.call(this)
    }

    /** Awaits the release and gives its change, or null when a change is consumed first. */
    fun waitForUpOrCancellation(scope: PointerEventScope, pass: PointerEventPass, completion: ContinuationStep): Any? = suspend {
        var change: PointerInputChange
        // The toolkit also gives null once a pointer leaves bounds.
        do change = scope.next().change while (change.pressed && !change.consumed)
        change.takeIf { !it.consumed }
    }.startCoroutineUninterceptedOrReturn(completion.asContinuation())
}

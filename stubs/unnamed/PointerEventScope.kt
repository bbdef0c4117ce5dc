// Stand-in for the UI toolkit's pointer event scope: hands the events sent to it, in order, to the gesture code awaiting them.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

/**
 * Each event arrives once and the pass is ignored; the toolkit sends each event through every
 * pass.
 */
class PointerEventScope {
    private val events = Channel<PointerEvent>(Channel.UNLIMITED)

    fun send(event: PointerEvent) {
        events.trySend(event)
    }

    suspend fun next(): PointerEvent = events.receive()

    /** Awaits the next pointer event. */
    fun awaitPointerEvent(pass: PointerEventPass, completion: ContinuationStep): Any? = suspend { next() }.startCoroutineUninterceptedOrReturn(completion.asContinuation())
}

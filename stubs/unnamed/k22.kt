// Stand-in for the UI toolkit's pointer event scope: hands the events sent to it, in order, to the gesture code awaiting them.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

class k22 {
    private val events = Channel<gf1>(Channel.UNLIMITED)

    fun send(event: gf1) {
        events.trySend(event)
    }

    suspend fun next(): gf1 = events.receive()

    /** Awaits the next pointer event. */
    fun a(pass: hf1, completion: fu): Any? = suspend { next() }.startCoroutineUninterceptedOrReturn(completion.asContinuation())
}

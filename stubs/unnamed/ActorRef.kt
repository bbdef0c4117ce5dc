// Stand-in for the UI toolkit's actor: its host, its messages, and a send that hands on to a real kotlinx channel.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.SendChannel

class ActorRef(private val channel: SendChannel<Envelope>) {
    /** Sends as the suspending send would, returning COROUTINE_SUSPENDED when it has to wait. */
    fun send(message: Envelope, continuation: Continuation<Any?>): Any? =
        suspend { channel.send(message) }.startCoroutineUninterceptedOrReturn(continuation)
}

class Host(val dispatcher: ActorRef?)

interface Envelope

class Payload : Envelope

data class RequestEnvelope(val request: Payload) : Envelope

data class Cancellation(val request: Payload) : Envelope

typealias CoroutineResultUtils = ResultUtils

/*
 * Builds an envelope from a Payload according to mode and sends it to the Host's dispatcher as a
 * resumable coroutine step. label records whether the send has already been started, so a resume
 * after a suspended send only checks the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class DispatchLambda(
    val scope: Host,
    val req: Payload,
    completion: Continuation<Any?>?,
    val mode: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>?, Any?> {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Marker fuer eine ausgesetzte Coroutine
        val coroutineSuspendedd = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineResultUtils.throwOnFailure(result)
                // If the host has no dispatcher, the lambda finishes with Unit and sends nothing.
                val channel: ActorRef = scope.dispatcher ?: return Unit
                // Example: mode 0 or 1 wraps req, mode 2 sends req unchanged, and mode 5 falls to
                // Cancellation.
                val message: Envelope = when (mode) {
                    0, 1 -> RequestEnvelope(req)
                    2 -> req
                    else -> Cancellation(req)
                }
                // label is set before sending so that a resume after suspension enters branch 1.
                label = 1
                // Nachricht an den Aktor senden
                if (channel.send(message, this) === coroutineSuspendedd) {
                    return coroutineSuspendedd
                }
            }
            1 -> CoroutineResultUtils.throwOnFailure(result)
            else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Any?>?,
    ): Any? = (create(p2, p1) as DispatchLambda).invokeSuspend(Unit)

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        DispatchLambda(scope, req, completion, mode)
}

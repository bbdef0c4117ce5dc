/*
 * Runs one of two pointer-input loops, chosen by mode. Mode 0 handles a single tap: it awaits the
 * first down, consumes it, reports its position to onTick, then awaits up or cancellation and
 * consumes any up. Mode 1 awaits pointer events on the Initial pass without end and reports one
 * Boolean per event. job holds the PointerEventScope across suspensions, and label records where a
 * resume continues; create passes mode on so the copy runs the same loop.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TickerLoop(
    val onTick: Function1<Any?, Any?>,
    completion: ContinuationStep?,
    val mode: Int,
) : RestrictedSuspendLambdaStep(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Mode 0 uses labels 0 to 2 and mode 1 uses 0 and 1; any other value throws on resume.
     */
    var label = 0
    /**
     * Holds the PointerEventScope given to create, not a Job.
     */
    var job: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val input = value as PointerEventScope
        val continuation = completion as ContinuationStep
        // In mode 1, invokeSuspend only ends by suspending, so invoke returns COROUTINE_SUSPENDED
        // itself.
        when (mode) {
            0 -> return create(continuation, input).invokeSuspend(Unit)
            else -> {
                create(continuation, input).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
        }
    }

    override fun create(completion: ContinuationStep, value: Any?): ContinuationStep {
        when (mode) {
            0 -> {
                // The copy keeps the same mode so that its invokeSuspend takes the same branch.
                val loop = TickerLoop(onTick, completion, 0)
                loop.job = value
                return loop
            }
            else -> {
                val loop = TickerLoop(onTick, completion, 1)
                loop.job = value
                return loop
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended: Any = COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val step = label
                // Mode 0 runs two steps. Step 1 awaits the first press and reports its position.
                // Step 2 awaits waitForUpOrCancellation on Main and only consumes that result.
                if (step == 2) {
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    val input: PointerEventScope
                    when (step) {
                        1 -> {
                            // A resume here arrives with the first down in outcome.
                            input = job as PointerEventScope
                            ResultUtils.throwOnFailure(outcome)
                        }
                        0 -> {
                            ResultUtils.throwOnFailure(outcome)
                            input = job as PointerEventScope
                            job = input
                            label = 1
                            outcome = TapGestures.awaitFirstDown(input, this, 3)
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }
                    val down = outcome as PointerInputChange
                    down.consume()
                    onTick(Offset(down.position))
                    // The scope is cleared because nothing after the final await needs it.
                    job = null
                    label = 2
                    outcome = TapGestures.waitForUpOrCancellation(input, PointerEventPass.Main, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A null result means the gesture was cancelled, and nothing is consumed then.
                val up = outcome as PointerInputChange?
                if (up != null) {
                    up.consume()
                }
                return Unit
            }
            else -> {
                // Mode 1 never leaves label 1 after its first await, so a resume always restores
                // the scope and reports the received event.
                val step = label
                val input: PointerEventScope
                when (step) {
                    1 -> {
                        input = job as PointerEventScope
                        ResultUtils.throwOnFailure(outcome)
                    }
                    0 -> {
                        ResultUtils.throwOnFailure(outcome)
                        input = job as PointerEventScope
                        job = input
                        label = 1
                        // Every await in mode 1 uses PointerEventPass.Initial. A resume at step 1
                        // enters the loop with the received value in outcome.
                        outcome = input.awaitPointerEvent(PointerEventPass.Initial, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Reports every received event until awaiting the next one suspends
                do {
                    // onTick receives the negation of PointerEventChecks.allUp.
                    onTick(!PointerEventChecks.allUp(outcome as PointerEvent))
                    // The scope and label are stored again before each await, because any await
                    // may suspend, and the resume reads them back.
                    job = input
                    label = 1
                    outcome = input.awaitPointerEvent(PointerEventPass.Initial, this)
                } while (outcome !== suspended)
                return suspended
            }
        }
    }
}

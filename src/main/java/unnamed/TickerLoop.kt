package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TickerLoop(
    val onTick: Function1<Any?, Any?>,
    completion: fu?,
    val mode: Int,
) : lm1(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var job: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val input = value as k22
        val continuation = completion as fu
        // In mode 1, u only ends by suspending, so g returns COROUTINE_SUSPENDED itself.
        when (mode) {
            0 -> return (r(continuation, input) as TickerLoop).u(Unit)
            else -> {
                (r(continuation, input) as TickerLoop).u(Unit)
                return COROUTINE_SUSPENDED
            }
        }
    }

    override fun r(completion: fu, value: Any?): fu {
        when (mode) {
            0 -> {
                // The copy keeps the same mode so that its u takes the same branch.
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

    override fun u(result: Any?): Any? {
        var outcome = result
        val suspended: Any = COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val step = label
                // Mode 0 runs two steps. Step 1 awaits ho0.f and reports down.c. Step 2 awaits
                // e32.f on Main and only consumes that result.
                if (step == 2) {
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    val input: k22
                    when (step) {
                        1 -> {
                            input = job as k22
                            ResultUtils.throwOnFailure(outcome)
                        }
                        0 -> {
                            ResultUtils.throwOnFailure(outcome)
                            input = job as k22
                            // job and label are set before suspending because step 1 reads input
                            // back from job.
                            job = input
                            label = 1
                            outcome = ho0.f(input, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }
                    val down = outcome as nf1
                    down.a()
                    onTick(n61(down.c))
                    // job is cleared before the second wait because step 2 does not use input.
                    job = null
                    label = 2
                    outcome = e32.f(input, hf1.Main, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The second result is not reported to onTick. A null result is allowed.
                val up = outcome as nf1?
                if (up != null) {
                    up.a()
                }
                return Unit
            }
            else -> {
                val step = label
                val input: k22
                when (step) {
                    1 -> {
                        input = job as k22
                        ResultUtils.throwOnFailure(outcome)
                    }
                    0 -> {
                        ResultUtils.throwOnFailure(outcome)
                        input = job as k22
                        job = input
                        label = 1
                        // Every await in mode 1 uses hf1.Initial. A resume at step 1 enters the
                        // loop with the received value in outcome.
                        outcome = input.a(hf1.Initial, this)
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
                    // onTick receives the negation of cv1.p.
                    onTick(!cv1.p(outcome as gf1))
                    // job and label are restored before each await so that a suspension can resume
                    // at step 1.
                    job = input
                    label = 1
                    outcome = input.a(hf1.Initial, this)
                } while (outcome !== suspended)
                // Mode 1 has no normal return. It leaves only by suspending.
                return suspended
            }
        }
    }
}

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

class DelayedJobLauncher(
    val scope: CoroutineScope,
    val context: Function3<Any?, Any?, Any?, Any?>,
    val onResult: Function1<Any?, Any?>,
    val contract: sh1,
    completion: fu?,
) : lm1(2, completion), Function2<Any?, Any?, Any?> {
    var job: Job? = null
    var label: Int = 0
    var state: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val input = value as k22
        return (r(completion as fu, input) as DelayedJobLauncher).u(Unit)
    }

    override fun r(completion: fu, value: Any?): fu {
        val launcher = DelayedJobLauncher(scope, context, onResult, contract, completion)
        launcher.state = value
        return launcher
    }

    override fun u(result: Any?): Any? {
        var outcome = result
        val step = label
        val suspended: Any = COROUTINE_SUSPENDED
        val pressJob: Job
        if (step == 2) {
            pressJob = state as Job
            ResultUtils.throwOnFailure(outcome)
        } else {
            val input: k22
            when (step) {
                1 -> {
                    pressJob = job as Job
                    input = state as k22
                    ResultUtils.throwOnFailure(outcome)
                }
                0 -> {
                    ResultUtils.throwOnFailure(outcome)
                    input = state as k22
                    // The job is launched undispatched before the first wait, so it starts running
                    // in this frame. job, state and label are saved first because a resume at step
                    // 1 reads them back.
                    val started = CoroutineBuilders.launch(scope, null, CoroutineStart.UNDISPATCHED, a32(contract, null, 0), 1)
                    state = input
                    job = started
                    label = 1
                    val down = e32.b(input, this, 3)
                    if (down === suspended) {
                        return suspended
                    }
                    pressJob = started
                    outcome = down
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // down.a() is called before down is used or passed to y22.
            val down = outcome as nf1
            down.a()
            // The press handler only runs when one was supplied
            if (context !== e32.a) {
                e32.e(scope, pressJob, y22(context, contract, down, null, 0))
            }
            // Before the second wait the started job moves into state and job is cleared. A resume
            // at step 2 reads pressJob from state.
            state = pressJob
            job = null
            label = 2
            outcome = e32.f(input, hf1.Main, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        val up = outcome as nf1?
        if (up == null) {
            e32.e(scope, pressJob, z22(contract, null, 0))
        } else {
            up.a()
            e32.e(scope, pressJob, z22(contract, null, 1))
            onResult(n61(up.c))
        }
        return Unit
    }
}

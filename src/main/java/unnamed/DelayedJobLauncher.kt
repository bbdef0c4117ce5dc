/*
 * Runs one tap gesture as a resumable state machine, where label says where to resume and any
 * value other than 0, 1 or 2 throws. Step 0 launches a PressResetBlock in scope and then awaits
 * the first down; step 1 resumes with that down, consumes it and awaits up or cancellation; step 2
 * resumes with that result. The launched job is kept in job across the first suspension and in
 * state across the second, so every block passed to launchAfter is tied to it. invoke must run
 * before any resume, and create gives a fresh copy the pointer scope in state.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

class DelayedJobLauncher(
    val scope: CoroutineScope,
    val context: Function3<Any?, Any?, Any?, Any?>,
    val onResult: Function1<Any?, Any?>,
    val contract: PressGestureScope,
    completion: ContinuationStep?,
) : RestrictedSuspendLambdaStep(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the launched job only between step 0 and a resume at step 1; it is cleared before the
     * up is awaited.
     */
    var job: Job? = null
    var label: Int = 0
    /**
     * Holds the PointerEventScope during steps 0 and 1 and the Job during step 2, so each branch
     * casts it to a different type.
     */
    var state: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val input = value as PointerEventScope
        return create(completion as ContinuationStep, input).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationStep, value: Any?): ContinuationStep {
        val launcher = DelayedJobLauncher(scope, context, onResult, contract, completion)
        launcher.state = value
        return launcher
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val step = label
        val suspended: Any = COROUTINE_SUSPENDED
        val pressJob: Job
        // Step 2 restores only the job, because the pointer scope is no longer needed once the up
        // has been awaited.
        if (step == 2) {
            pressJob = state as Job
            ResultUtils.throwOnFailure(outcome)
        } else {
            val input: PointerEventScope
            when (step) {
                1 -> {
                    pressJob = job as Job
                    input = state as PointerEventScope
                    ResultUtils.throwOnFailure(outcome)
                }
                0 -> {
                    ResultUtils.throwOnFailure(outcome)
                    input = state as PointerEventScope
                    // UNDISPATCHED starts the block on the current thread and runs it up to its
                    // first suspension before awaitFirstDown is called.
                    val started = CoroutineBuilders.launch(scope, null, CoroutineStart.UNDISPATCHED, PressResetBlock(contract, null, 0), 1)
                    // Both are saved before the await, because a suspension returns here and a
                    // later resume at label 1 reads them back.
                    state = input
                    job = started
                    label = 1
                    val down = TapGestures.awaitFirstDown(input, this, 3)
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
            // down.consume() is called before down is used or passed to PressHandlerBlock.
            val down = outcome as PointerInputChange
            down.consume()
            // The press handler only runs when one was supplied
            if (context !== TapGestures.NoPressGesture) {
                TapGestures.launchAfter(scope, pressJob, PressHandlerBlock(context, contract, down, null, 0))
            }
            // state switches from the pointer scope to the job, so a resume at label 2 finds the
            // job there.
            state = pressJob
            job = null
            label = 2
            outcome = TapGestures.waitForUpOrCancellation(input, PointerEventPass.Main, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        val up = outcome as PointerInputChange?
        if (up == null) {
            // A null result means no up was received, and only then is the end block launched with
            // flag 0 and onResult not called.
            TapGestures.launchAfter(scope, pressJob, PressEndBlock(contract, null, 0))
        } else {
            up.consume()
            TapGestures.launchAfter(scope, pressJob, PressEndBlock(contract, null, 1))
            onResult(Offset(up.position))
        }
        return Unit
    }
}

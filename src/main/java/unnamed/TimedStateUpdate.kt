/*
 * Runs one animation of owner toward value.target and returns an AnimationResult. Step 0 sets the
 * velocity from contract, the target and the running flag, copies the internal state into a
 * snapshot and calls Animations.animate with an AnimateToFrameBlock. Step 1 resumes after animate
 * has suspended. The snapshot and the BooleanRef are kept in state and resumeToken across the
 * suspension. The end reason comes from the BooleanRef, and owner.endAnimation() runs both on
 * normal completion and on CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TimedStateUpdate(
    val owner: Animatable,
    val contract: Any?,
    val value: TweenSpec,
    val onResult: Long,
    completion: ContinuationStep?,
) : SuspendLambdaStep(1, completion), Function1<Any?, Any?> {
    /**
     * The snapshot animated by Animations.animate; it is set in step 0 and read back on resume.
     */
    var state: AnimationState? = null
    /**
     * Shared with the frame block; its element decides which end reason is reported.
     */
    var resumeToken: Ref.BooleanRef? = null
    var label = 0

    override fun invoke(completion: Any?): Any? {
        // invoke builds a fresh instance with the same values, so each call starts at label 0.
        return TimedStateUpdate(owner, contract, value, onResult, completion as ContinuationStep).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val step = label
        val bound: Ref.BooleanRef
        val snapshot: AnimationState
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            bound = resumeToken as Ref.BooleanRef
            snapshot = state as AnimationState
            // Each exit path that sees a CancellationException calls owner.endAnimation() before
            // rethrowing, including the resume path.
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e: CancellationException) {
                owner.endAnimation()
                throw e
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val next: Any?
            try {
                // contract is converted by the owner's typeConverter and used as the starting
                // velocity.
                owner.internalState.velocityVector = owner.typeConverter.convertToVector(contract) as AnimationVector1D
                owner.targetValue.setValue(value.target)
                owner.isRunning.setValue(true)
                val current = owner.internalState
                // The snapshot is built after the velocity and the two values are set, so it holds
                // the updated fields, with Long.MIN_VALUE as its finished time.
                snapshot = AnimationState(
                    current.typeConverter,
                    current.valueState.getValue(),
                    AnimationVectors.copy(current.velocityVector),
                    current.lastFrameTimeNanos,
                    Long.MIN_VALUE,
                    current.isRunning,
                )
                bound = Ref.BooleanRef()
                val body = AnimateToFrameBlock(owner, snapshot, bound, 0)
                state = snapshot
                resumeToken = bound
                label = 1
                // onResult is passed to animate as its Long argument, and this instance is the
                // continuation that animate resumes.
                next = Animations.animate(snapshot, value, onResult, body, this)
            } catch (e: CancellationException) {
                owner.endAnimation()
                throw e
            }
            if (next === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        try {
            // bound.element is read only after Animations.animate has completed, to choose between
            // BoundReached and Finished.
            val kind = if (bound.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            // endAnimation runs before the result is built, so the owner has ended its animation
            // when the result is returned.
            owner.endAnimation()
            return AnimationResult(snapshot, kind)
        } catch (e: CancellationException) {
            owner.endAnimation()
            throw e
        }
    }
}

// Stand-in for the UI toolkit's animation runner: plays an animation on a state, one frame per 16 ms.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

object Animations {
    private const val FRAME_MILLIS = 16L

    /** Runs the animation from the state's value, calling block after each frame, until it ends or block stops it. */
    fun animate(state: AnimationState, animation: TweenSpec, startTime: Long, block: Function1<Any?, Any?>, completion: ContinuationStep): Any? = suspend {
        val from = state.valueState.getValue() as Float
        var played = 0L
        state.isRunning = true
        while (state.isRunning) {
            delay(FRAME_MILLIS)
            played = minOf(played + FRAME_MILLIS, animation.durationMillis)
            state.lastFrameTimeNanos = startTime + played * 1_000_000
            // Steps linearly on 16 ms delays; Compose waits for display frames and applies the
            // tween's easing and the duration scale.
            state.valueState.setValue(from + (animation.target - from) * played / animation.durationMillis)
            if (played == animation.durationMillis) {
                state.finishedTimeNanos = state.lastFrameTimeNanos
                state.isRunning = false
            }
            block(state)
        }
        Unit
    }.startCoroutineUninterceptedOrReturn(completion.asContinuation())
}

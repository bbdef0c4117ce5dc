// Stand-in for the UI toolkit's animation runner: plays an animation on a state, one frame per 16 ms.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

object ym0 {
    private const val FRAME_MILLIS = 16L

    /** Runs the animation from the state's value, calling block after each frame, until it ends or block stops it. */
    fun c(state: ec, animation: f32, startTime: Long, block: Function1<Any?, Any?>, completion: fu): Any? = suspend {
        val from = state.e.getValue() as Float
        var played = 0L
        state.i = true
        while (state.i) {
            delay(FRAME_MILLIS)
            played = minOf(played + FRAME_MILLIS, animation.durationMillis)
            state.g = startTime + played * 1_000_000
            state.e.setValue(from + (animation.c - from) * played / animation.durationMillis)
            if (played == animation.durationMillis) {
                state.h = state.g
                state.i = false
            }
            block(state)
        }
        Unit
    }.startCoroutineUninterceptedOrReturn(completion.asContinuation())
}

// Stand-in for the UI toolkit's animation state: converter, value, velocity, last frame and finish times (ns), running.
package unnamed

class AnimationState(val typeConverter: VectorConverter, value: Any?, var velocityVector: AnimationVector1D, var lastFrameTimeNanos: Long, var finishedTimeNanos: Long, var isRunning: Boolean) {
    val valueState = MutableValueState(value)
}

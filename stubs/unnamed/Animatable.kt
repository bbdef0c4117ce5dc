// Stand-in for the UI toolkit's animatable Float value kept within bounds.
package unnamed

class Animatable(val typeConverter: VectorConverter, value: Float, val lowerBound: Float, val upperBound: Float) {
    val internalState = AnimationState(typeConverter, value, AnimationVector1D(0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
    val isRunning = MutableValueState(false)
    val targetValue = MutableValueState(value)

    /** Ends the animation. */
    fun endAnimation() {
        // Compose's Animatable also resets the velocity and the last frame time here.
        isRunning.setValue(false)
    }
}

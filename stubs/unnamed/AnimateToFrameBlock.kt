// Stand-in for the animatable's per-frame block (case 0): copies the frame into the owner and stops at a bound.
package unnamed

import kotlin.jvm.internal.Ref

class AnimateToFrameBlock(val owner: Animatable, val end: AnimationState, val bound: Ref.BooleanRef, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val frame = value as AnimationState
        val current = frame.valueState.getValue() as Float
        // Copies only the value; Compose also copies the velocity and the frame times.
        owner.internalState.valueState.setValue(current)
        val clamped = current.coerceIn(owner.lowerBound, owner.upperBound)
        if (clamped != current) {
            owner.internalState.valueState.setValue(clamped)
            end.valueState.setValue(clamped)
            frame.isRunning = false
            bound.element = true
        }
        return Unit
    }
}

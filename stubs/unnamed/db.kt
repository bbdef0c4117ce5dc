// Stand-in for the UI toolkit's animatable Float value kept within bounds.
package unnamed

class db(val a: VectorConverter, value: Float, val lowerBound: Float, val upperBound: Float) {
    val c = ec(a, value, jc(0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
    val d = MutableValueState(false)
    val e = MutableValueState(value)

    /** Ends the animation. */
    fun c() {
        d.setValue(false)
    }
}

// Stand-in for the animatable's per-frame block (case 0): copies the frame into the owner and stops at a bound.
package unnamed

class ab(val owner: db, val end: ec, val bound: tk1, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val frame = value as ec
        val current = frame.e.getValue() as Float
        owner.c.e.setValue(current)
        val clamped = current.coerceIn(owner.lowerBound, owner.upperBound)
        if (clamped != current) {
            owner.c.e.setValue(clamped)
            end.e.setValue(clamped)
            frame.i = false
            bound.d = true
        }
        return Unit
    }
}

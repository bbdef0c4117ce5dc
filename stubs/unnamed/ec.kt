// Stand-in for the UI toolkit's animation state: converter, value, velocity, last frame and finish times (ns), running.
package unnamed

class ec(val d: VectorConverter, value: Any?, var f: jc, var g: Long, var h: Long, var i: Boolean) {
    val e = MutableValueState(value)
}

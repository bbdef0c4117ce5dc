// Stand-in for the UI toolkit's pointer input change: a pointer's packed position and whether it is pressed.
package unnamed

class PointerInputChange(val position: Long, val pressed: Boolean) {
    var consumed = false

    /** Consumes the change. */
    fun consume() {
        consumed = true
    }
}

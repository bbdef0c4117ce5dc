// Stand-in for the UI toolkit's pointer input change: a pointer's packed position c and whether it is pressed.
package unnamed

class nf1(val c: Long, val pressed: Boolean) {
    var consumed = false

    /** Consumes the change. */
    fun a() {
        consumed = true
    }
}

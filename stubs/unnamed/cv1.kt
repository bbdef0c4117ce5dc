// Stand-in for the UI toolkit's pointer event checks.
package unnamed

object cv1 {
    /** Whether every pointer of the event is up. */
    fun p(event: gf1): Boolean = !event.change.pressed
}

// Stand-in for the UI toolkit's pointer event checks.
package unnamed

object PointerEventChecks {
    /** Whether every pointer of the event is up. */
    fun allUp(event: PointerEvent): Boolean = !event.change.pressed
}

// Stand-in for the UI toolkit's pointer event: the change of the one pointer it reports.
package unnamed

class PointerEvent(val change: PointerInputChange)

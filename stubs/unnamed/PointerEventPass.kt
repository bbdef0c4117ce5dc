// Stand-in for the UI toolkit's pointer event passes.
package unnamed

enum class PointerEventPass { Initial, Main }

// Stand-in for the UI toolkit's offset, boxed: a position packed into a Long.
package unnamed

data class Offset(val packedValue: Long)

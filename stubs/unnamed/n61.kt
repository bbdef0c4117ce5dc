// Stand-in for the UI toolkit's offset, boxed: a position packed into a Long.
package unnamed

data class n61(val packedValue: Long)

// Stand-in for the standard library's collection size helper (internal there, so not callable from here).
package unnamed

/** The size of a collection, else the given default. */
fun Iterable<*>.collectionSizeOrDefault(default: Int): Int = if (this is Collection<*>) size else default

// Stand-in for the standard library's collection size helper.
package unnamed

object zn {
    /** The size of a collection, else the given default. */
    fun m(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

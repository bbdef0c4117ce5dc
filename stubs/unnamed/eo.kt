// Stand-in for the standard library's addAll under this short name.
package unnamed

object eo {
    /** Adds all of items to target. */
    fun S(items: Iterable<Any?>, target: MutableCollection<Any?>): Boolean = target.addAll(items)
}

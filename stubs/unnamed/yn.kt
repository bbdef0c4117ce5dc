// Stand-in for the standard library's collection functions under this short name: hands on to kotlin.collections.
package unnamed

object yn {
    fun X(list: List<*>): Any? = list.first()

    fun e0(list: List<*>): Any? = list.last()

    fun q0(items: Iterable<*>): Set<*> = items.toSet()

    fun a0(set: Set<*>, other: Iterable<*>): Set<*> = set.intersect(other.toSet())

    fun n0(items: Iterable<*>): List<*> = items.toList()

    fun p0(items: Iterable<*>): MutableList<*> = items.toMutableList()
}

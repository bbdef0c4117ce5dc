// Stand-in for the standard library's empty set.
package unnamed

object j50 {
    @JvmField
    val d: Set<Nothing> = emptySet()
}

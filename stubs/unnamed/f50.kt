// Stand-in for the standard library's empty list.
package unnamed

object f50 {
    @JvmField
    val d: List<Nothing> = emptyList()
}

// Stand-in for the standard library's throw helper for a missing element.
package unnamed

object nk1 {
    fun i(message: String): Unit = throw NoSuchElementException(message)
}

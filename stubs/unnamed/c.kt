// Stand-in for the standard library's throw helpers.
package unnamed

object c {
    fun p(message: String): Unit = throw IllegalStateException(message)
}

// Stand-in for the standard library's throw helpers.
package unnamed

object c {
    fun p(message: String): Unit = throw IllegalStateException(message)

    /** A failed requirement: the message goes to the caller, which shows it to the user. */
    fun e(message: String): Unit = throw IllegalArgumentException(message)
}

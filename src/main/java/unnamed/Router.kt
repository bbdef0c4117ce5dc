package unnamed

/** Words a failed route search for the user. */
interface Router {
    /** The failure of search number [attempt] (one-based) from [from] to [to], for [reason]. */
    fun formatFailure(attempt: Int, from: String, to: String, reason: String): String

    /** The reason given when a failure has none. */
    fun defaultFailure(): String
}

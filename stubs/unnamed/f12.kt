// Stand-in for the standard library's text replace under this short name.
package unnamed

object f12 {
    /** Replaces every old in text by new. */
    fun E(text: String, old: String, new: String): String = text.replace(old, new)
}

// Stand-in for the UI toolkit's and standard library's helper functions under this short name.
package unnamed

object lm0 {
    /** Copies an animation vector. */
    fun s(vector: jc): jc = jc(vector.value)

    /** Equality that allows nulls. */
    fun g(a: Any?, b: Any?): Boolean = a == b

    /** Closes after a failure, keeping a failure of close as suppressed by cause. */
    fun n(closeable: java.io.Closeable, cause: Throwable) {
        try {
            closeable.close()
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
    }
}

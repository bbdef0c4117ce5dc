// Stand-in for the UI toolkit's helper functions under this short name.
package unnamed

object lm0 {
    /** Copies an animation vector. */
    fun s(vector: jc): jc = jc(vector.value)
}

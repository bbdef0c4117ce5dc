// Stand-in for the UI toolkit's animation vector helpers.
package unnamed

object AnimationVectors {
    /** Copies an animation vector. */
    fun copy(vector: AnimationVector1D): AnimationVector1D = AnimationVector1D(vector.value)
}

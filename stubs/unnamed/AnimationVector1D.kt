// Stand-in for the UI toolkit's one-dimensional animation vector.
package unnamed

class AnimationVector1D(val value: Float)

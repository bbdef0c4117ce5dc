// Stand-in for the UI toolkit's animation: moves a Float linearly to the target in the given time.
package unnamed

class TweenSpec(val target: Float, val durationMillis: Long)

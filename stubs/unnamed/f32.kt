// Stand-in for the UI toolkit's animation: moves a Float linearly to the target c in the given time.
package unnamed

class f32(val c: Float, val durationMillis: Long)

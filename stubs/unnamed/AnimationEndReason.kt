// Stand-in for the UI toolkit's animation end reasons.
package unnamed

enum class AnimationEndReason { BoundReached, Finished }

// Stand-in for the UI toolkit's animation result.
package unnamed

class AnimationResult(val endState: AnimationState, val endReason: AnimationEndReason)

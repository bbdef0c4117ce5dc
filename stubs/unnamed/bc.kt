// Stand-in for the UI toolkit's animation result.
package unnamed

class bc(val endState: ec, val endReason: ac)

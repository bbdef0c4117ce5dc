// Stand-in for the UI toolkit's bring-into-view call on a requester node.
package unnamed

object BringIntoView {
    /** Hands the bounds to the node's responder. */
    fun bringIntoView(node: BringIntoViewRequesterNode, bounds: () -> Any?, completion: ContinuationStep): Any? = node.responder(bounds(), completion)
}

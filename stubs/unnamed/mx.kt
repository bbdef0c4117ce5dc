// Stand-in for the UI toolkit's bring-into-view call on a requester node.
package unnamed

object mx {
    /** Hands the bounds to the node's responder. */
    fun k(node: ci, bounds: () -> Any?, completion: fu): Any? = node.a(bounds(), completion)
}

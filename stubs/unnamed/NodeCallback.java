// Stand-in for the UI toolkit's node callbacks built for an ElementNode.
package unnamed;

public final class NodeCallback {
    public NodeCallback(ElementNode node, int variant) {
    }
}

// Stand-in for the UI toolkit's layout modifier node that LayoutNodeElement fills.
package unnamed;

public final class ElementNode extends NodeBase {
    public NodeKey key;
    public NodeState state;
    public NullaryFunction onChange;
    public NodeConfig config;
    public long packedPosition;
}

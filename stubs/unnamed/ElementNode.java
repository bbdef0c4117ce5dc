// Stand-in for the UI toolkit's layout modifier node that LayoutNodeElement fills.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ElementNode extends NodeBase {
    public NodeKey key;
    public NodeState state;
    public Function0<Object> onChange;
    public NodeConfig config;
    public long packedPosition;
}

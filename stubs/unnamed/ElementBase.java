// Stand-in for the UI toolkit's modifier element: creates its node and updates an existing one.
package unnamed;

public abstract class ElementBase {
    public abstract NodeBase create();

    public abstract void update(NodeBase node);
}

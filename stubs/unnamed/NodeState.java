// Stand-in for the UI toolkit's node state: a value compared by value.
package unnamed;

public final class NodeState {
    public final Object value;

    public NodeState(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NodeState o && value.equals(o.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

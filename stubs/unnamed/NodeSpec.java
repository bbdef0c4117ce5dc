// Stand-in for the UI toolkit's node spec: a value compared by value.
package unnamed;

public final class NodeSpec {
    public final Object value;

    public NodeSpec(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NodeSpec o && value.equals(o.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

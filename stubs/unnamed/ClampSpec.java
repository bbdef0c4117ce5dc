// Stand-in for the UI toolkit's bounded value: its state and the bounds that values are kept in.
package unnamed;

public final class ClampSpec {
    public final DragState state;
    private final Comparable min;
    private final Comparable max;

    public ClampSpec(DragState state, Comparable min, Comparable max) {
        this.state = state;
        this.min = min;
        this.max = max;
    }

    public Object coerce(Object value) {
        if (min.compareTo(value) > 0) {
            return min;
        }
        return max.compareTo(value) < 0 ? max : value;
    }
}

// Stand-in for the UI toolkit's scrolling logic: one axis, a scroll position from 0 to max held in scrollScope.
package unnamed;

public final class ScrollLogic {
    public final MutableValueState scrollScope = new MutableValueState(0.0f);
    private final boolean vertical;
    private final boolean reverse;
    private final float max;

    public ScrollLogic(boolean vertical, boolean reverse, float max) {
        this.vertical = vertical;
        this.reverse = reverse;
        this.max = max;
    }

    public long toOffset(float delta) {
        return vertical ? PointValue.of(0.0f, delta) : PointValue.of(delta, 0.0f);
    }

    public float toFloat(long offset) {
        return vertical ? PointValue.y(offset) : PointValue.x(offset);
    }

    public long reverseIfNeeded(long offset) {
        return reverse ? PointValue.of(-PointValue.x(offset), -PointValue.y(offset)) : offset;
    }

    // Moves the position within its bounds and returns the part of the offset that was used.
    public long dispatchScroll(MutableValueState position, long offset, int source) {
        // The source is ignored here, and nothing is offered to nested scroll parents first as the
        // toolkit's logic does.
        float old = (Float) position.getValue();
        float moved = Math.max(0.0f, Math.min(max, old + toFloat(offset)));
        position.setValue(moved);
        return toOffset(moved - old);
    }
}

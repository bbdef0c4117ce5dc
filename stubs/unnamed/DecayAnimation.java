// Stand-in for the UI toolkit's scroll target: a position kept between min and max.
package unnamed;

public final class DecayAnimation implements DecayScope {
    public float position;
    private final float min;
    private final float max;

    public DecayAnimation(float position, float min, float max) {
        this.position = position;
        this.min = min;
        this.max = max;
    }

    @Override
    public float scrollBy(float delta) {
        float next = Math.max(min, Math.min(max, position + delta));
        float consumed = next - position;
        position = next;
        return consumed;
    }
}

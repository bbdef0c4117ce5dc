// Stand-in for the UI toolkit's two-way alignment: biases from -1 (start, top) to 1 (end, bottom).
package unnamed;

public final class BiasPoint {
    public final float horizontal;
    public final float vertical;

    public BiasPoint(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}

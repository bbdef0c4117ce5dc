// Stand-in for the UI toolkit's horizontal alignment: a bias from -1 (start) to 1 (end).
package unnamed;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }
}

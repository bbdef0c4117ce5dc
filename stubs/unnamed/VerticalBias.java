// Stand-in for the UI toolkit's vertical alignment: a bias from -1 (top) to 1 (bottom).
package unnamed;

/**
 * Compares by identity here, unlike Compose's value-equal BiasAlignment.Vertical.
 */
public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }
}

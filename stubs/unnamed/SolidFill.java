// Stand-in for the UI toolkit's solid colour fill.
package unnamed;

public final class SolidFill {
    public final int color;

    public SolidFill(int color) {
        this.color = color;
    }
}

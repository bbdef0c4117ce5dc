// Stand-in for the UI toolkit's brush: a solid colour.
package unnamed;

public final class BrushSpec {
    public final long color;

    public BrushSpec(long color) {
        this.color = color;
    }
}

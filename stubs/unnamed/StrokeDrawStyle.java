// Stand-in for the UI toolkit's stroke draw style; join and cap codes are 0, 1, 2.
package unnamed;

public final class StrokeDrawStyle extends PaintStyle {
    public final float width;
    public final float miter;
    public final int join;
    public final int cap;

    public StrokeDrawStyle(float width, float miter, int join, int cap) {
        this.width = width;
        this.miter = miter;
        this.join = join;
        this.cap = cap;
    }
}

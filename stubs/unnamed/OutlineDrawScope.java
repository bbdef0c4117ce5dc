// Stand-in for the UI toolkit's content draw scope: density, layout direction and the content to draw.
package unnamed;

public final class OutlineDrawScope {
    public final DrawParams drawParams;
    private final float density;
    private final int layoutDirection;
    private final Runnable content;

    public OutlineDrawScope(DrawParams drawParams, float density, int layoutDirection, Runnable content) {
        this.drawParams = drawParams;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.content = content;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    // android.util.LayoutDirection: 0 left to right, 1 right to left.
    public int getLayoutDirection() {
        return layoutDirection;
    }

    public void drawContent() {
        content.run();
    }
}

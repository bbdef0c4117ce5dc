// Stand-in for the UI toolkit's draw parameters: the draw context and its size (width and height floats packed).
package unnamed;

public final class DrawParams {
    public final DrawContextImpl drawContext;

    public DrawParams(DrawContextImpl drawContext) {
        this.drawContext = drawContext;
    }

    public long getSize() {
        return drawContext.getSize();
    }
}

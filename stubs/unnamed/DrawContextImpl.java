// Stand-in for the UI toolkit's draw context: a canvas, the drawing size and its transform.
package unnamed;

public final class DrawContextImpl {
    private final CanvasHandle canvas;
    public final TransformHolder transform = new TransformHolder(this);
    public long size;

    public DrawContextImpl(CanvasHandle canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public CanvasHandle getCanvas() {
        return canvas;
    }

    public long getSize() {
        return size;
    }
}

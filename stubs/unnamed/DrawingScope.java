// Stand-in for the UI toolkit's draw scope.
package unnamed;

public final class DrawingScope {
    private final DrawContextImpl drawContext;

    public DrawingScope(DrawContextImpl drawContext) {
        this.drawContext = drawContext;
    }

    public DrawContextImpl getDrawContext() {
        return drawContext;
    }
}

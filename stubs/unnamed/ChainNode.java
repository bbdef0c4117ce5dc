// Stand-in for the UI toolkit's node coordinator: draws its layer block into a canvas and invalidates its layer.
package unnamed;

public class ChainNode {
    public CanvasTarget canvasTarget;
    public UnaryFunction layerBlock;
    public ChainNode wrapped;
    public boolean layerInvalid;

    public void drawLayer(CanvasTarget target, UnaryFunction block) {
        block.invoke(target);
        layerInvalid = false;
    }

    public void invalidateLayer() {
        layerInvalid = true;
    }
}

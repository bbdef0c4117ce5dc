// Stand-in for the UI toolkit's node coordinator: draws its layer block into a canvas and invalidates its layer.
package unnamed;

import kotlin.jvm.functions.Function1;

public class ChainNode {
    public CanvasTarget canvasTarget;
    public Function1<Object, Object> layerBlock;
    public ChainNode wrapped;
    public boolean layerInvalid;

    public void drawLayer(CanvasTarget target, Function1<Object, Object> block) {
        block.invoke(target);
        layerInvalid = false;
    }

    public void invalidateLayer() {
        layerInvalid = true;
    }
}

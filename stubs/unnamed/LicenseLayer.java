// Stand-in for the map's licence layer: its animation data and the handle currently drawn.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LicenseLayer {
    public final LayerAnimationData animationData = new LayerAnimationData();
    public final AtomicReference<LayerHandle> currentHandle = new AtomicReference<>();
}

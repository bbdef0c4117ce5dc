// Stand-in for a handle to a drawn map layer: the layer and the animation data it draws.
package unnamed;

public final class LayerHandle {
    public final LicenseLayer layer;
    public final LayerAnimationData data;

    public LayerHandle(LicenseLayer layer, LayerAnimationData data) {
        this.layer = layer;
        this.data = data;
    }
}

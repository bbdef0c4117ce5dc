// Stand-in for a map layer's animation data: what the next frame draws, with which style and stroke.
package unnamed;

public final class LayerAnimationData {
    public LayerStyle style;
    public RenderScope scope;
    public ArcDrawAction action;
    public Dimension strokeWidth;

    public void prepare(LayerStyle style, RenderScope scope, ArcDrawAction action, Dimension strokeWidth) {
        this.style = style;
        this.scope = scope;
        this.action = action;
        this.strokeWidth = strokeWidth;
    }
}

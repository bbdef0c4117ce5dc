// Stand-in for the chart's hover renderer: the hover state, its fade and the tracker offset.
package unnamed;

public final class HoverRenderer {
    public final HoverState hoverState;
    public final AlphaAnimation alpha;
    public final OffsetState trackerOffset;

    public HoverRenderer(HoverState hoverState, AlphaAnimation alpha, OffsetState trackerOffset) {
        this.hoverState = hoverState;
        this.alpha = alpha;
        this.trackerOffset = trackerOffset;
    }
}

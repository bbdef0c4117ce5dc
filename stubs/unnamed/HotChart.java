// Stand-in for the route chart: it draws hovers through its renderer.
package unnamed;

public final class HotChart {
    public HoverRenderer hoverRenderer;
}

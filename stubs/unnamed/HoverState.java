// Stand-in for the chart's hover state.
package unnamed;

public final class HoverState {
}

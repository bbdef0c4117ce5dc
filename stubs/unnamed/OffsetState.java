// Stand-in for the chart's tracker offset state.
package unnamed;

public final class OffsetState {
}

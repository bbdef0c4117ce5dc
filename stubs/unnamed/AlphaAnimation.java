// Stand-in for the chart's hover fade animation.
package unnamed;

public final class AlphaAnimation {
}

// Stand-in for the map layer's drawing style.
package unnamed;

public final class LayerStyle {
}

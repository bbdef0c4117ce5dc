// Stand-in for the map layer's geographic position.
package unnamed;

public final class GeoPosition {
}

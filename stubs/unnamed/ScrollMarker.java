// Stand-in for the UI toolkit's scroll animation marker, passed along but not read.
package unnamed;

public final class ScrollMarker {
}

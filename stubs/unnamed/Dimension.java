// Stand-in for the UI toolkit's density-independent size.
package unnamed;

public final class Dimension {
}

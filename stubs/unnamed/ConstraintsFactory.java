// Stand-in for the UI toolkit's layout constraints: packs the two minimums into one long.
package unnamed;

public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    public static long create(int minWidth, int minHeight, int defaultsMask) {
        return ((long) minWidth << 32) | (minHeight & 0xffffffffL);
    }
}

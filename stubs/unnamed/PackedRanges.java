// Stand-in for the text toolkit's text range factory.
package unnamed;

public final class PackedRanges {
    public static long of(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}

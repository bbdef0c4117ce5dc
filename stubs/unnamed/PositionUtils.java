// Stand-in for the UI toolkit's offset unboxing: an absent offset is unspecified (both halves NaN).
package unnamed;

public final class PositionUtils {
    public static long toPacked(PointValue point) {
        return point == null ? PointValue.of(Float.NaN, Float.NaN) : point.packed;
    }
}

// Stand-in for the UI toolkit's rectangle factory from a packed offset and size.
package unnamed;

public final class RectUtil {
    public static RectBounds fromOffsetAndSize(long offset, long size) {
        float left = PointValue.x(offset);
        float top = PointValue.y(offset);
        return new RectBounds(left, top, left + PointValue.x(size), top + PointValue.y(size));
    }
}

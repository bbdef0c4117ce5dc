// Stand-in for the UI toolkit's float helpers.
package unnamed;

public final class FloatMath {
    private FloatMath() {
    }

    // Below half a pixel a scroll delta counts as none
    public static boolean isNearZero(float value) {
        return Math.abs(value) < 0.5f;
    }
}

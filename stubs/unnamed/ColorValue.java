// Stand-in for the UI toolkit's colour: an sRGB ARGB int in the high 32 bits; 16 is unspecified.
package unnamed;

public final class ColorValue {
    public static final long UNSPECIFIED = 16L;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long of(int argb) {
        return (long) argb << 32;
    }

    /**
     * sRGB layout only; Color reads other colour spaces' alpha elsewhere.
     */
    public static float alpha(long color) {
        return ((color >>> 56) & 0xff) / 255.0f;
    }

    public static long withAlpha(float alpha, long color) {
        return (color & 0x00ffffffffffffffL) | ((long) Math.round(alpha * 255.0f) << 56);
    }
}

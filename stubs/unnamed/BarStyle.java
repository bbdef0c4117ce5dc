// Stand-in for the UI toolkit's system bar style: the bar's colour in a light and in a dark theme.
package unnamed;

public final class BarStyle {
    private final int light;
    private final int dark;

    /** The theme check is applied by the caller, which hands the handler each bar's darkness. */
    public BarStyle(int light, int dark, ThemeCheck themeCheck) {
        this.light = light;
        this.dark = dark;
    }

    public int color(boolean isDark) {
        return isDark ? dark : light;
    }
}

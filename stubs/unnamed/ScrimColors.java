// Stand-in for the UI toolkit's system bar scrims: translucent colours for light and dark themes.
package unnamed;

public final class ScrimColors {
    public static final int light = 0xCCFFFFFF;
    public static final int dark = 0x99000000;
}

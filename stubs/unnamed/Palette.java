// Stand-in for the UI toolkit's colours: the default icon fill, opaque black.
package unnamed;

public final class Palette {
    public static final int defaultColor = 0xFF000000;
}

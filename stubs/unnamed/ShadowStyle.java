// Stand-in for the text toolkit's text shadow: blur radius and colour.
package unnamed;

public final class ShadowStyle {
    public static final ShadowStyle NONE = new ShadowStyle(0.0f, ColorValue.UNSPECIFIED);
    public final float radius;
    public final long color;

    public ShadowStyle(float radius, long color) {
        this.radius = radius;
        this.color = color;
    }
}

// Stand-in for the UI toolkit's graphics layer modifier: turns its content by a rotation in degrees.
package unnamed;

public final class LayerModifiers implements UiModifier {
    public final float rotation;

    private LayerModifiers(float rotation) {
        this.rotation = rotation;
    }

    /** Only the rotation is given; the other layer values keep their defaults, as the mask says. */
    public static UiModifier graphicsLayer(UiModifier base, float other, float rotation, Object shape, int defaults) {
        return new LayerModifiers(rotation);
    }
}

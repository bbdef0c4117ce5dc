// Stand-in for the UI toolkit's icon element: shows a vector image through the composer.
package unnamed;

public final class IconComposable {
    public static void icon(VectorImage image, String description, UiModifier modifier, long tint, UiComposer composer, int changed, int defaults) {
        // This stub ignores tint, so the image keeps its own colours, while the toolkit's icon
        // tints the image unless tint is unspecified.
        composer.showIcon(image, description, modifier);
    }
}

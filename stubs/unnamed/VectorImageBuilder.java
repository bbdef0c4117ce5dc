// Stand-in for the UI toolkit's vector image builder: a filled path in a viewport.
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class VectorImageBuilder {
    private final String name;
    private final float width;
    private final float height;
    private final float viewportWidth;
    private final float viewportHeight;
    private final Path path = new Path();
    private int color;

    public VectorImageBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** Adds the nodes to the image's one path, filled with the fill's colour. */
    public static void addPath(VectorImageBuilder builder, List nodes, SolidFill fill) {
        // Only move, relative-line and close nodes count; all calls share one path and the last
        // fill wins, unlike the toolkit.
        for (Object node : nodes) {
            if (node instanceof PathMoveTo) {
                builder.path.moveTo(((PathMoveTo) node).x, ((PathMoveTo) node).y);
            } else if (node instanceof PathRelativeLineTo) {
                builder.path.rLineTo(((PathRelativeLineTo) node).dx, ((PathRelativeLineTo) node).dy);
            } else if (node instanceof PathClose) {
                builder.path.close();
            }
        }
        builder.color = fill.color;
    }

    public VectorImage build() {
        return new VectorImage(name, width, height, viewportWidth, viewportHeight, path, color);
    }
}

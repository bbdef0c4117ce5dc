// Stand-in for the UI toolkit's end of a transformed draw: restores the canvas and the size.
package unnamed;

public final class DrawRestore {
    public static void restore(DrawContextImpl context, long size) {
        context.getCanvas().restore();
        context.size = size;
    }
}

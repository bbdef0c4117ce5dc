// Stand-in for the UI toolkit's path node: close the current figure.
package unnamed;

public final class PathClose {
    public static final PathClose INSTANCE = new PathClose();
}

// Stand-in for the UI toolkit's canvas that a layer draws into.
package unnamed;

public class CanvasTarget {
}

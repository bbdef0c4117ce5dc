// Stand-in for the UI toolkit's draw scope.
package unnamed;

public final class RenderScope {
}

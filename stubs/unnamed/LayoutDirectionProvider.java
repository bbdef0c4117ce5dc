// Stand-in for the UI toolkit's source of the layout direction.
package unnamed;

public interface LayoutDirectionProvider {
    LayoutDirectionValue getLayoutDirection();
}

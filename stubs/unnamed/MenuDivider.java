// Stand-in for the text toolkit's context menu separator.
package unnamed;

public final class MenuDivider implements MenuEntry {
    public static final MenuDivider INSTANCE = new MenuDivider();

    private MenuDivider() {
    }
}

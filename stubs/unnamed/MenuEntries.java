// Stand-in for the text toolkit's built menu entries: the separator.
package unnamed;

public final class MenuEntries {
    public static final Object DIVIDER = MenuDivider.INSTANCE;
}

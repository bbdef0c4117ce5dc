// Stand-in for the text toolkit's context menu builder scope.
package unnamed;

public final class MenuScope {
    public final ItemList items = new ItemList();
}

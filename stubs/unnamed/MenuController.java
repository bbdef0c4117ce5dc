// Stand-in for the text toolkit's context menu state: open until an item closes it.
package unnamed;

public final class MenuController {
    public boolean open = true;

    public void close() {
        open = false;
    }
}

// Stand-in for the UI toolkit's scrolling scope around the scrolling logic.
package unnamed;

public final class ScrollingScope {
    public final ScrollLogic logic;

    public ScrollingScope(ScrollLogic logic) {
        this.logic = logic;
    }
}

// Stand-in for the UI toolkit's scroll animation settings: direction and the scrolling logic.
package unnamed;

public final class ScrollSettings {
    public final boolean reverseDirection;
    public final ScrollLogic scrollLogic;

    public ScrollSettings(boolean reverseDirection, ScrollLogic scrollLogic) {
        this.reverseDirection = reverseDirection;
        this.scrollLogic = scrollLogic;
    }
}

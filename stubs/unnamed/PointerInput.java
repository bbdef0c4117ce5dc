// Stand-in for the UI toolkit's pointer input change: its position, and whether it was consumed.
package unnamed;

public final class PointerInput {
    public final long position;
    public boolean consumed;

    public PointerInput(long position) {
        this.position = position;
    }

    public void consume() {
        consumed = true;
    }
}

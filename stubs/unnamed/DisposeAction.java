// Stand-in for the UI toolkit's effect result that is handed the object it cleans up.
package unnamed;

public final class DisposeAction {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

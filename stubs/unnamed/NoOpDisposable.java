// Stand-in for the UI toolkit's effect result that does nothing when disposed.
package unnamed;

public final class NoOpDisposable {
    public final int kind;

    public NoOpDisposable(int kind) {
        this.kind = kind;
    }
}

// Stand-in for the coroutine library's disposable handle: runs its action when disposed.
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public class DisposeHandle implements DisposableHandle {
    private final Runnable onDispose;

    public DisposeHandle(Runnable onDispose) {
        this.onDispose = onDispose;
    }

    // Id 2 (the only one) undoes a state registry entry: key second, holder third.
    public DisposeHandle(Object first, Object second, Object third, int id) {
        this(() -> ((StateRegistry) first).registries.remove(second, third));
    }

    @Override
    public void dispose() {
        onDispose.run();
    }
}

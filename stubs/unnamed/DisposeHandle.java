// Stand-in for the coroutine library's disposable handle: runs its action when disposed.
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public class DisposeHandle implements DisposableHandle {
    private final Runnable onDispose;

    public DisposeHandle(Runnable onDispose) {
        this.onDispose = onDispose;
    }

    @Override
    public void dispose() {
        onDispose.run();
    }
}

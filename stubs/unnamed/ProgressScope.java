// Stand-in for the coroutine scope an animation runs in.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ProgressScope {
    private final CoroutineContext context;

    public ProgressScope(CoroutineContext context) {
        this.context = context;
    }

    public CoroutineContext getScopeContext() {
        return context;
    }
}

// Stand-in for the UI toolkit's coroutine scope of a text field: runs a launched action.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CoroutineHost {
    public void launch(Function0 action) {
        // Runs inline, unlike launch, which dispatches.
        action.invoke();
    }
}

// Stand-in for the UI toolkit's scope observer: runs its body with the scope.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScopeObserver {
    private final Function1<Object, Object> body;

    public ScopeObserver(Function1<Object, Object> body) {
        this.body = body;
    }

    public void observe(ObservationScope scope) {
        body.invoke(scope);
    }
}

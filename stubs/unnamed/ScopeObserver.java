// Stand-in for the UI toolkit's scope observer: runs its body with the scope.
package unnamed;

public final class ScopeObserver {
    private final Lambda1 body;

    public ScopeObserver(Lambda1 body) {
        this.body = body;
    }

    public void observe(ObservationScope scope) {
        body.invoke(scope);
    }
}

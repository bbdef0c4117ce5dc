// Stand-in for the UI toolkit's fling behaviour: it scrolls its scope by each step's delta.
package unnamed;

public final class FrictionBehavior {
    public float applyFriction(DecayScope scope, float delta) {
        return scope.scrollBy(delta);
    }
}

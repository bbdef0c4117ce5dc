// Stand-in for the UI toolkit's observation scope: whether observers are running.
package unnamed;

public final class ObservationScope {
    public boolean observing;
}

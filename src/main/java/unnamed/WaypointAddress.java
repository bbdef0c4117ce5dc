package unnamed;

/** A waypoint's address: its text and where it came from (2: the placeholder for an unknown address). */
public final class WaypointAddress {
    public final String text;
    public final int source;

    public WaypointAddress(String text, int source) {
        this.text = text;
        this.source = source;
    }
}

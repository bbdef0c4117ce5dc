// Stand-in for the UI toolkit's source of a scale and of a packed size.
package unnamed;

public interface ScaleProvider {
    ScaleInfo getUnspecifiedSize();

    long getDuration();
}

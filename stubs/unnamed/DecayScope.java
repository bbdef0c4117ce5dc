// Stand-in for the UI toolkit's scroll scope: scrollBy answers how much of the delta was consumed.
package unnamed;

public interface DecayScope {
    float scrollBy(float delta);
}

// Stand-in for the UI toolkit's mutable state, read and written.
package unnamed;

public interface StateHolder extends ReadableState {
    void setValue(Object value);
}

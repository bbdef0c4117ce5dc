// Stand-in for the UI toolkit's read-only state: a value that can be read.
package unnamed;

public interface ReadableState {
    Object getValue();
}

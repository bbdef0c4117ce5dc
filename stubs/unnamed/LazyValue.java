// Stand-in for the UI toolkit's state read as a lazily held value.
package unnamed;

public interface LazyValue {
    Object getValue();
}

// Stand-in for the UI toolkit's holder of a value state.
package unnamed;

public final class ValueHolder {
    public final MutableValueState value;

    public ValueHolder(MutableValueState value) {
        this.value = value;
    }
}

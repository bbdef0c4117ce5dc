// Stand-in for the UI toolkit's mutable state: the one state holder that ReadableState,
// StateHolder, ObservableValue, ObservableState and LazyValue name.
package unnamed;

public class MutableValueState implements StateHolder, LazyValue, ObservableValue, ObservableState {
    private volatile Object value;

    public MutableValueState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}

// Stand-in for the UI toolkit's observable state; MutableValueState is the one state holder.
package unnamed;

public interface ObservableValue extends StateHolder {
}

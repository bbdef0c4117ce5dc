// Stand-in for the UI toolkit's observed state; MutableValueState is the one holder behind it.
package unnamed;

public interface ObservableState extends StateHolder {
}

// Stand-in for the text toolkit's text field selection manager under the drag listener's name.
package unnamed;

public final class FieldSelectionManager extends SelectionManager {
    public FieldSelectionManager(FieldValue value, TextLayoutState state, Lambda1 onValueChange) {
        super(value, state, onValueChange);
    }
}

// Stand-in for the text toolkit's text field selection manager under the drag listener's name.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FieldSelectionManager extends SelectionManager {
    public FieldSelectionManager(FieldValue value, TextLayoutState state, Function1<Object, Object> onValueChange) {
        super(value, state, onValueChange);
    }
}

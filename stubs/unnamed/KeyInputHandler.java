// Stand-in for the text toolkit's text field key input: runs key commands on the field's value.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class KeyInputHandler {
    public final TextFieldState state;
    public final SelectionManager selectionManager;
    public final Function1<Object, Object> onValueChange;
    public final boolean singleLine;
    public final int imeAction;
    public final UndoHistory undoHistory = new UndoHistory();
    public final PositionCache positionCache = new PositionCache();

    public KeyInputHandler(TextFieldState state, SelectionManager selectionManager, boolean singleLine, int imeAction) {
        this.state = state;
        this.selectionManager = selectionManager;
        this.onValueChange = selectionManager;
        this.singleLine = singleLine;
        this.imeAction = imeAction;
    }

    // Records the current value for undo, then hands on the edited one.
    public void apply(List commands) {
        FieldValue current = selectionManager.getValue();
        undoHistory.record(current);
        onValueChange.invoke(new EditNode(null, current).apply(commands));
    }

    // Runs one command on the current value; a moved selection is handed on. Returns whether the key was consumed.
    public boolean run(KeyCommand command) {
        FieldValue current = selectionManager.getValue();
        TextSelectionState sel = new TextSelectionState(current, state.getLayoutHolder(), positionCache);
        Ref.BooleanRef consumed = new Ref.BooleanRef();
        consumed.element = true;
        new EditActionLambda(command, this, consumed, 12).invoke(sel);
        if (sel.selection != current.selection) {
            onValueChange.invoke(FieldValue.copy(current, null, sel.selection, 1));
        }
        return consumed.element;
    }
}

package unnamed;

/**
 * Holds the editor's state; views read it from state.
 */
public final class EditorModel {
    public final MutableValueState state;

    public EditorModel(EditorState initial) {
        this.state = new MutableValueState(initial);
    }

    public void updateState(EditorState newState) {
        state.setValue(newState);
    }
}

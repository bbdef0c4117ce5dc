// Stand-in for the text field's undo manager: undo and redo stacks of field values.
package unnamed;

public final class UndoHistory {
    public EditNode undoStack;
    public EditNode redoStack;
    public int storedChars;

    // A value whose text differs from the top entry is pushed, and the redo stack is dropped.
    public void record(FieldValue value) {
        EditNode top = undoStack;
        if (top != null && ((FieldValue) top.value).annotatedText.text.equals(value.annotatedText.text)) {
            return;
        }
        undoStack = new EditNode(top, value);
        storedChars += value.annotatedText.text.length();
        redoStack = null;
    }
}

// Stand-in for the text toolkit's selection handle kinds.
package unnamed;

public enum HandleKind {
    Cursor, SelectionStart, SelectionEnd
}

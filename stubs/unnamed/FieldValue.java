// Stand-in for the text toolkit's text field value: the text and its selection.
package unnamed;

public final class FieldValue {
    public final AnnotatedText annotatedText;
    public final long selection;

    public FieldValue(AnnotatedText annotatedText, long selection) {
        this.annotatedText = annotatedText;
        this.selection = selection;
    }

    // Bit 0 of mask keeps value's text, bit 1 its selection; other bits are defaults left as they are.
    public static FieldValue copy(FieldValue value, AnnotatedText annotatedText, long selection, int mask) {
        return new FieldValue((mask & 1) != 0 ? value.annotatedText : annotatedText, (mask & 2) != 0 ? value.selection : selection);
    }
}

// Stand-in for the text toolkit's commit-text edit command: replaces the selection, or a given range, with text.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CommitText implements Function1<Object, Object> {
    public final String text;
    public final int newCursorPosition;
    private final int start;
    private final int end;

    public CommitText(String text, int newCursorPosition) {
        this(text, newCursorPosition, -1, -1);
    }

    public CommitText(String text, int newCursorPosition, int start, int end) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
        this.start = start;
        this.end = end;
    }

    // A positive newCursorPosition counts from the end of the new text (1 is right after it), others from its start.
    @Override
    public Object invoke(Object obj) {
        FieldValue value = (FieldValue) obj;
        String old = value.annotatedText.text;
        // Replaces only the selection or the given range; the toolkit's commit-text command
        // replaces the composing region instead whenever one is set.
        int from = start < 0 ? TextSpan.min(value.selection) : start;
        int to = start < 0 ? TextSpan.max(value.selection) : end;
        String result = old.substring(0, from) + text + old.substring(to);
        int cursor = newCursorPosition > 0 ? from + text.length() + newCursorPosition - 1 : from + newCursorPosition;
        cursor = Math.max(0, Math.min(cursor, result.length()));
        return new FieldValue(new AnnotatedText(result), PackedRanges.of(cursor, cursor));
    }
}

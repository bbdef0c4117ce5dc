// Stand-in for the text toolkit's delete key lambdas: the range from the cursor to a char, word or line edge.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DeleteRangeLambda implements Function1<Object, Object> {
    public final int id;

    public DeleteRangeLambda(int id) {
        this.id = id;
    }

    // 8/9 the previous/next character, 10/11 word, 12 from the line start, 13 to the line end.
    @Override
    public Object invoke(Object obj) {
        TextSelectionState sel = (TextSelectionState) obj;
        String text = sel.annotatedText.text;
        int cursor = sel.end();
        Number other;
        switch (id) {
            case 8:
                other = cursor > 0 ? text.offsetByCodePoints(cursor, -1) : cursor;
                break;
            case 9:
                other = cursor < text.length() ? text.offsetByCodePoints(cursor, 1) : cursor;
                break;
            case 10:
                other = sel.previousWordOffset();
                break;
            case 11:
                other = sel.nextWordOffset();
                break;
            case 12:
                other = sel.lineStart(cursor);
                break;
            default:
                other = sel.lineEnd(cursor);
        }
        if (other == null || other.intValue() == cursor) {
            return null;
        }
        return new CommitText("", 1, Math.min(cursor, other.intValue()), Math.max(cursor, other.intValue()));
    }
}

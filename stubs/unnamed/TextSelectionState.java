// Stand-in for the text toolkit's prepared selection: cursor moves on plain text (lines and paragraphs end at '\n').
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TextSelectionState {
    public final FieldValue value;
    public final AnnotatedText annotatedText;
    public final LayoutHolder layoutHolder;
    public final LayoutResult layoutResult;
    public final PositionCache positionCache;
    public long selection;

    public TextSelectionState(FieldValue value, LayoutHolder layoutHolder, PositionCache positionCache) {
        this.value = value;
        this.annotatedText = value.annotatedText;
        this.selection = value.selection;
        this.layoutHolder = layoutHolder;
        this.layoutResult = layoutHolder == null ? null : layoutHolder.layout;
        this.positionCache = positionCache;
    }

    public int end() {
        return TextSpan.end(selection);
    }

    public void setSelection(int start, int end) {
        selection = PackedRanges.of(start, end);
    }

    // The first strong character of the cursor's line gives the direction; none means left to right.
    public boolean isLtr() {
        String text = annotatedText.text;
        for (int i = lineStart(end()); i < text.length() && text.charAt(i) != '\n'; i++) {
            byte direction = Character.getDirectionality(text.charAt(i));
            if (direction == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                return true;
            }
            if (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return false;
            }
        }
        return true;
    }

    public int lineStart(int offset) {
        // Lines here end only at '\n'; the toolkit's layout also ends lines at soft wraps.
        return annotatedText.text.lastIndexOf('\n', offset - 1) + 1;
    }

    public int lineEnd(int offset) {
        int end = annotatedText.text.indexOf('\n', offset);
        return end < 0 ? annotatedText.text.length() : end;
    }

    private void moveTo(int offset) {
        positionCache.cachedX = null;
        if (annotatedText.text.length() > 0) {
            setSelection(offset, offset);
        }
    }

    public void moveCursorLeft() {
        int end = end();
        // Moves by one code point; the toolkit steps over a whole grapheme cluster.
        moveTo(isLtr() ? (end > 0 ? annotatedText.text.offsetByCodePoints(end, -1) : end)
                : (end < annotatedText.text.length() ? annotatedText.text.offsetByCodePoints(end, 1) : end));
    }

    public void moveCursorRight() {
        int end = end();
        moveTo(!isLtr() ? (end > 0 ? annotatedText.text.offsetByCodePoints(end, -1) : end)
                : (end < annotatedText.text.length() ? annotatedText.text.offsetByCodePoints(end, 1) : end));
    }

    public void moveCursorToLineStart() {
        moveTo(lineStart(end()));
    }

    public void moveCursorToLineEnd() {
        moveTo(lineEnd(end()));
    }

    // From the end of a paragraph, the next paragraph's end; from its start, the previous one's start.
    public void moveToNextParagraph() {
        int max = TextSpan.max(selection);
        moveTo(max < annotatedText.text.length() ? lineEnd(max + 1) : max);
    }

    public void moveToPreviousParagraph() {
        int min = TextSpan.min(selection);
        moveTo(min > 0 ? lineStart(min - 1) : 0);
    }

    // The end of the word at or after the cursor; null at the end of the text.
    public Integer nextWordOffset() {
        String text = annotatedText.text;
        int i = end();
        if (i >= text.length()) {
            return null;
        }
        // Words here are runs of letters or digits; the toolkit takes word bounds from its layout.
        while (i < text.length() && !Character.isLetterOrDigit(text.charAt(i))) {
            i++;
        }
        while (i < text.length() && Character.isLetterOrDigit(text.charAt(i))) {
            i++;
        }
        return i;
    }

    // The start of the word before the cursor; null at the start of the text.
    public Integer previousWordOffset() {
        String text = annotatedText.text;
        int i = end();
        if (i <= 0) {
            return null;
        }
        while (i > 0 && !Character.isLetterOrDigit(text.charAt(i - 1))) {
            i--;
        }
        while (i > 0 && Character.isLetterOrDigit(text.charAt(i - 1))) {
            i--;
        }
        return i;
    }

    // The same column (kept in the cache across moves) some lines up or down; past the first or last line, the text's start or end.
    public int lineVerticalOffset(LayoutResult layout, int lines) {
        int end = end();
        int start = lineStart(end);
        if (positionCache.cachedX == null) {
            // The column is a character count here; the toolkit keeps a horizontal pixel position.
            positionCache.cachedX = (float) (end - start);
        }
        for (int i = 0; i < Math.abs(lines); i++) {
            if (lines < 0) {
                if (start == 0) {
                    return 0;
                }
                start = lineStart(start - 1);
            } else {
                int lineEnd = lineEnd(start);
                if (lineEnd == annotatedText.text.length()) {
                    return lineEnd;
                }
                start = lineEnd + 1;
            }
        }
        return Math.min(start + Math.round(positionCache.cachedX), lineEnd(start));
    }

    // A page is as many lines as the layout's height holds.
    public int pageVerticalOffset(LayoutHolder holder, int direction) {
        int lines = Math.max(1, (int) ((holder.layout.size & 0xffffffffL) / Paragraph.LINE_HEIGHT));
        return lineVerticalOffset(holder.layout, direction * lines);
    }

    // Extends the selection from where it started to the moved cursor.
    public void selectMovement() {
        if (annotatedText.text.length() > 0) {
            selection = PackedRanges.of(TextSpan.start(value.selection), end());
        }
    }

    // A selection is deleted as a whole; otherwise the range that the lambda gives, or null when there is none.
    public List deleteIfSelectedOr(DeleteRangeLambda orElse) {
        if (!TextSpan.isCollapsed(selection)) {
            return Collections.singletonList(new CommitText("", 1, TextSpan.min(selection), TextSpan.max(selection)));
        }
        Object command = orElse.invoke(this);
        return command == null ? null : Collections.singletonList(command);
    }
}

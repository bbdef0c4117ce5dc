// Stand-in for the text toolkit's selection adjustments: by character, or to the end of the word.
package unnamed;

public enum SelectionMode implements SelectionAdjustment {
    Character, Word;

    public int adjust(String text, int offset) {
        while (this == Word && offset < text.length() && java.lang.Character.isLetterOrDigit(text.charAt(offset))) {
            offset++;
        }
        return offset;
    }
}

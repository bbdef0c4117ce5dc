// Stand-in for the text toolkit's text decoration.
package unnamed;

public final class TextDecor {
    public static final TextDecor NONE = new TextDecor(false);
    public final boolean underline;

    public TextDecor(boolean underline) {
        this.underline = underline;
    }
}

// Stand-in for the text toolkit's layout input: text, style, line limit and overflow (3 is visible).
package unnamed;

public final class LayoutInput {
    public final String text;
    public final TextStyle style;
    public final int maxLines;
    public final int overflow;

    public LayoutInput(String text, TextStyle style, int maxLines, int overflow) {
        this.text = text;
        this.style = style;
        this.maxLines = maxLines;
        this.overflow = overflow;
    }
}

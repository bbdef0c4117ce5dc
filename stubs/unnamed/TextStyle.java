// Stand-in for the text toolkit's text style: its span style and the colour that gives.
package unnamed;

public final class TextStyle {
    public final StyleSpec spanStyle;

    public TextStyle(StyleSpec spanStyle) {
        this.spanStyle = spanStyle;
    }

    public long getColor() {
        return spanStyle.foreground.getColor();
    }
}

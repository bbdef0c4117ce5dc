// Stand-in for the text toolkit's span style; null parts fall back to the defaults.
package unnamed;

public final class StyleSpec {
    public final ForegroundStyle foreground;
    public final TextDecor decoration;
    public final ShadowStyle shadow;
    public final PaintStyle drawStyle;

    public StyleSpec(ForegroundStyle foreground, TextDecor decoration, ShadowStyle shadow, PaintStyle drawStyle) {
        this.foreground = foreground;
        this.decoration = decoration;
        this.shadow = shadow;
        this.drawStyle = drawStyle;
    }
}

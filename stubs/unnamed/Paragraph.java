// Stand-in for the text toolkit's paragraph: one line drawn with a plain TextPaint.
package unnamed;

import android.text.TextPaint;

public final class Paragraph {
    /**
     * Sizes and baseline are fixed per character and line here; a real paragraph measures its text
     * with the font.
     */
    public static final float CHAR_WIDTH = 10.0f;
    public static final float LINE_HEIGHT = 20.0f;
    public final String text;
    public final float width;

    public Paragraph(String text) {
        this.text = text;
        this.width = text.length() * CHAR_WIDTH;
    }

    public float getHeight() {
        return LINE_HEIGHT;
    }

    public void paint(CanvasHandle canvas, long color, ShadowStyle shadow, TextDecor decoration, PaintStyle drawStyle) {
        TextPaint paint = new TextPaint();
        paint.setColor((int) (color >>> 32));
        paint.setUnderlineText(decoration.underline);
        if (shadow.radius > 0.0f) {
            paint.setShadowLayer(shadow.radius, 0.0f, 0.0f, (int) (shadow.color >>> 32));
        }
        new StrokeStyleSpan(drawStyle).updateDrawState(paint);
        canvas.canvas.drawText(text, 0.0f, LINE_HEIGHT * 0.8f, paint);
    }
}

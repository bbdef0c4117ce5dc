// Stand-in for the text toolkit's multi-paragraph layout: one paragraph per line, up to maxLines.
package unnamed;

import java.util.ArrayList;

public final class ParagraphLayout {
    public final ArrayList paragraphInfos = new ArrayList();
    public final boolean didExceedMaxLines;
    public float width;
    public float height;

    /**
     * Lines break only at newlines here, never wrapping; the toolkit's layout wraps to a width and
     * counts wrapped lines against maxLines.
     */
    public ParagraphLayout(String text, int maxLines) {
        String[] lines = text.split("\n", -1);
        didExceedMaxLines = lines.length > maxLines;
        for (int i = 0; i < Math.min(lines.length, maxLines); i++) {
            Paragraph paragraph = new Paragraph(lines[i]);
            paragraphInfos.add(new ParagraphEntry(paragraph));
            width = Math.max(width, paragraph.width);
            height += paragraph.getHeight();
        }
    }

    // A brush paints every paragraph in its colour at the given alpha.
    public static void paintBrush(ParagraphLayout layout, CanvasHandle canvas, BrushSpec brush, float alpha, ShadowStyle shadow, TextDecor decoration, PaintStyle drawStyle) {
        long color = ColorValue.withAlpha(alpha, brush.color);
        canvas.save();
        for (Object info : layout.paragraphInfos) {
            Paragraph paragraph = ((ParagraphEntry) info).paragraph;
            paragraph.paint(canvas, color, shadow, decoration, drawStyle);
            canvas.translate(0.0f, paragraph.getHeight());
        }
        canvas.restore();
    }
}

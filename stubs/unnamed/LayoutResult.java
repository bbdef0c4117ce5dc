// Stand-in for the text toolkit's text layout: lines end at '\n', each character is Paragraph.CHAR_WIDTH wide.
package unnamed;

import android.graphics.Path;

public final class LayoutResult {
    public final LayoutInput input;
    public final long size;
    public final ParagraphLayout paragraphs;

    // size holds the box's integer width in the high 32 bits and its height in the low 32 bits.
    public LayoutResult(LayoutInput input, long size) {
        this.input = input;
        this.size = size;
        this.paragraphs = new ParagraphLayout(input.text, input.maxLines);
    }

    // The bottom of the cursor at offset.
    public long positionOf(int offset) {
        String text = input.text;
        int start = text.lastIndexOf('\n', offset - 1) + 1;
        int line = 0;
        for (int i = text.indexOf('\n'); i >= 0 && i < start; i = text.indexOf('\n', i + 1)) {
            line++;
        }
        return PointValue.of((offset - start) * Paragraph.CHAR_WIDTH, (line + 1) * Paragraph.LINE_HEIGHT);
    }

    // A point on a line's bottom edge, where positionOf puts the cursor, is on that line.
    public int offsetForPosition(long position) {
        String text = input.text;
        int start = 0;
        for (int line = (int) Math.ceil(PointValue.y(position) / Paragraph.LINE_HEIGHT) - 1; line > 0 && text.indexOf('\n', start) >= 0; line--) {
            start = text.indexOf('\n', start) + 1;
        }
        int end = text.indexOf('\n', start);
        int column = Math.max(0, Math.round(PointValue.x(position) / Paragraph.CHAR_WIDTH));
        return Math.min(end < 0 ? text.length() : end, start + column);
    }

    // One rectangle per line that the range covers.
    public Path getPathForRange(int start, int end) {
        Path path = new Path();
        while (start < end) {
            int lineEnd = input.text.indexOf('\n', start);
            int stop = lineEnd < 0 ? end : Math.min(end, lineEnd);
            long from = positionOf(start);
            float bottom = PointValue.y(from);
            path.addRect(PointValue.x(from), bottom - Paragraph.LINE_HEIGHT, PointValue.x(positionOf(stop)), bottom, Path.Direction.CW);
            start = stop + 1;
        }
        return path;
    }
}

/*
 * Span that sets a TextPaint to fill or to stroke, based on a TextDrawStyle, whenever the text is
 * drawn.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {

    public final TextDrawStyle style;

    public StrokeStyleSpan(TextDrawStyle jsonObjectParameters) {
        this.style = jsonObjectParameters;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint is left alone.
        if (textPaint != null) {
            if (Checks.areEqual(style, FillDrawStyle.INSTANCE)) {
                textPaint.setStyle(Paint.Style.FILL);
                return;
            }
            // Stroke applies width, miter, join and cap, and clears any path effect left on the
            // paint.
            if (style instanceof StrokeDrawStyle) {
                textPaint.setStyle(Paint.Style.STROKE);
                StrokeDrawStyle jsonObjectParameters = (StrokeDrawStyle) style;
                textPaint.setStrokeWidth(jsonObjectParameters.width);
                textPaint.setStrokeMiter(jsonObjectParameters.miter);
                int i = jsonObjectParameters.join;
                Paint.Join join = Paint.Join.MITER;
                // Join codes: 1 gives ROUND and 2 gives BEVEL, while 0 or any other code keeps
                // MITER, so a code of 5 draws mitered corners.
                if (i == 0) {

                } else if (i == 1) {
                    join = Paint.Join.ROUND;
                } else if (i == 2) {
                    join = Paint.Join.BEVEL;
                }
                textPaint.setStrokeJoin(join);
                int i2 = jsonObjectParameters.cap;
                Paint.Cap cap = Paint.Cap.BUTT;
                // Cap codes follow the same pattern: 1 gives ROUND, 2 gives SQUARE, and anything
                // else gives BUTT.
                if (i2 == 0) {

                } else if (i2 == 1) {
                    cap = Paint.Cap.ROUND;
                } else if (i2 == 2) {
                    cap = Paint.Cap.SQUARE;
                }
                textPaint.setStrokeCap(cap);
                textPaint.setPathEffect(null);
                return;
            }
            // Reached only for a style that is neither FillDrawStyle nor StrokeDrawStyle.
            CoroutineChecks.noWhenBranchMatched();
        }
    }
}

// Stand-in for the UI toolkit's vector image: a filled path drawn as an Android drawable, its
// viewport scaled to the bounds.
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The toolkit's vector image is not a Drawable and may hold many paths and groups; this stub draws
 * one filled path.
 */
public final class VectorImage extends Drawable {
    public final String name;
    public final Path path;
    private final float width;
    private final float height;
    private final float viewportWidth;
    private final float viewportHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    VectorImage(String name, float width, float height, float viewportWidth, float viewportHeight, Path path, int color) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.path = path;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /** The size in dp, as pixels of the display. */
    @Override
    public int getIntrinsicWidth() {
        return Math.round(width * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(height * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

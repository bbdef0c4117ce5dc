// Stand-in for the UI toolkit's paint: wraps an Android Paint.
package unnamed;

import android.graphics.Paint;

public final class PaintHandle {
    public final Paint paint = new Paint();

    public void setColor(long color) {
        paint.setColor((int) (color >>> 32));
    }
}

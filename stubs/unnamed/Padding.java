// Stand-in for the UI toolkit's padding values: start and end in dp, left and right by layout direction.
package unnamed;

import android.util.LayoutDirection;

public final class Padding {
    private final float start;
    private final float end;

    public Padding(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public float calculateLeft(int layoutDirection) {
        return layoutDirection == LayoutDirection.RTL ? end : start;
    }

    public float calculateRight(int layoutDirection) {
        return layoutDirection == LayoutDirection.RTL ? start : end;
    }
}

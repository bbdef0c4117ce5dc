// Stand-in for the UI toolkit's horizontal bias alignment: -1 start, 0 centre, 1 end.
package unnamed;

import android.util.LayoutDirection;

public final class Aligner {
    private final float bias;

    public Aligner(float bias) {
        this.bias = bias;
    }

    public int align(int size, int space, int layoutDirection) {
        float side = layoutDirection == LayoutDirection.RTL ? -bias : bias;
        return Math.round((space - size) / 2.0f * (1.0f + side));
    }
}

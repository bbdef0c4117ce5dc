// Stand-in for the UI toolkit's fixed scale: horizontal and vertical factors.
package unnamed;

public final class FixedScale implements ScaleInfo {
    public final float scaleX;
    public final float scaleY;

    public FixedScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}

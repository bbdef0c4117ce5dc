// Stand-in for the text toolkit's layout result proxy: positions to offsets in a field's layout.
package unnamed;

public final class LayoutResultProxy extends LayoutHolder {
    public LayoutResultProxy(LayoutResult layout) {
        super(layout);
    }

    // A plain view draws its text at its own origin, so field and layout coordinates agree.
    public long translateToLocal(long position) {
        return position;
    }

    public int offsetForPosition(long position, boolean coerceInVisibleBounds) {
        // This stub ignores coerceInVisibleBounds, while the toolkit's proxy first clamps the
        // position into the field's visible bounds when it is true.
        return layout.offsetForPosition(position);
    }
}

// Stand-in for the map's licence circle: where it is, its size and stroke, and whether it shows.
package unnamed;

public final class LicenseCircleState {
    public final GeoPosition licensePoint;
    public final Dimension licenseRadiusDegPx;
    public final Dimension licenseStrokeWidthDp;
    public LayerHandle layerHandle;
    private final boolean visible;

    public LicenseCircleState(GeoPosition point, Dimension radius, Dimension strokeWidth, boolean visible) {
        this.licensePoint = point;
        this.licenseRadiusDegPx = radius;
        this.licenseStrokeWidthDp = strokeWidth;
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}

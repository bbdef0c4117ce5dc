package unnamed;

import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;

/**
 * Once the map has its size, zooms it to show the whole route with a margin.
 */
public final class ZoomToRouteListener implements MapView.OnFirstLayoutListener {
    public final List routePoints;
    public final MapView mapView;

    public ZoomToRouteListener(List routePoints, MapView mapView) {
        this.routePoints = routePoints;
        this.mapView = mapView;
    }

    @Override
    public void onFirstLayout(android.view.View view, int left, int top, int right, int bottom) {
        mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(routePoints).increaseByScale(1.5f), false);
    }
}

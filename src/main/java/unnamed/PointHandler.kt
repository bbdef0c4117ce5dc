package unnamed

import org.osmdroid.util.GeoPoint

/** Takes a point tapped on the map. */
fun interface PointHandler {
    fun onPoint(point: GeoPoint)
}

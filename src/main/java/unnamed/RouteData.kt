package unnamed

// The route service's answer as TrafficDataModel.getTrafficData reads it: one route segment.
// GpxExporter reads the same classes under the names of the type aliases below.

/** A path point, coordinates as the answer's text. */
data class GeoPoint(val lat: String, val lon: String, val ele: String?)

/** Time [value] for one speed [id]; [valid] marks the preferred speed. */
data class SpeedEntry(val id: Int, val value: Double, val valid: Boolean)

data class RouteSummary(val distance: Double, val duration: Int?, val parts: List<Any?>)

/** A blocking on the route; [id] is null without a numeric index. */
data class BlockingInfo(val id: String?, val text: String, val recurring: Boolean, val type: String?)

data class TrafficData(val points: List<GeoPoint>, val stats: RouteSummary, val notes: List<BlockingInfo>)

typealias SegmentResult = TrafficData
typealias TrackPoint = GeoPoint
typealias RouteStats = RouteSummary
typealias StatEntry = SpeedEntry
typealias RouteNote = BlockingInfo

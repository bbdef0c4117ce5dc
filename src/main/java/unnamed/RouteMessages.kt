package unnamed

/** The texts the user sees about route searches and GPX export. */
class RouteMessages : Router {
    fun notEnoughWaypoints(): String = "Add at least two waypoints to export a route."

    override fun formatFailure(attempt: Int, from: String, to: String, reason: String): String =
        "No route found for segment $attempt ($from -> $to): $reason"

    override fun defaultFailure(): String = "the route service gave no route"
}

/*
 * Fetches a route through the planner, using the via-waypoint call when multiStop is set, and
 * turns any failure into a RouteNotFoundException with a router-formatted message.
 */
package unnamed

import io.github.briberex.bikerouteplanner.data.RoutePreferences
import io.github.briberex.bikerouteplanner.data.Waypoint

class RouteFinderCoroutine(
    private val multiStop: Boolean,
    private val planner: MixedStateHolder,
    private val from: Waypoint,
    private val to: Waypoint,
    private val preferences: RoutePreferences,
    private val options: AppSettings,
    private val waypoints: List<Waypoint>,
    private val router: Router,
    private val attempt: Int,
) {
    suspend fun routeFinder(): String {
        // A null or non-String result also throws inside this try, so it is reported the same way.
        return try {
            if (multiStop) {
                planner.fetchRouteWithVia(from, to, preferences, options, waypoints)!! as String
            } else {
                planner.fetchRoute(from, to, preferences, options)!! as String
            }
        } catch (e: Exception) {
            // The attempt is reported one-based, so attempt 0 shows as 1.
            val next = attempt + 1
            throw RouteNotFoundException(
                router.formatFailure(next, from.label, to.label, e.message ?: router.defaultFailure()),
            )
        }
    }
}

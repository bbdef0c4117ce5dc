package unnamed

import io.github.briberex.bikerouteplanner.data.RoutePreferences
import io.github.briberex.bikerouteplanner.data.Waypoint
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The route of segment [index], from waypoints[index] to waypoints[index + 1], as a SegmentResult.
 * A flagged provider takes the script interface, with the alternatives as via points when
 * [useAlternatives].
 */
class RouteSegmentTask(
    private val waypoints: List<Waypoint>,
    private val index: Int,
    private val useAlternatives: Boolean,
    private val flagged: Boolean,
    private val messages: RouteMessages,
    private val options: AppSettings,
    private val appHolder: MixedStateHolder,
    private val preferences: RoutePreferences,
    private val alternatives: List<Any?>,
    completion: ContinuationStep?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, completion: Any?): Any? =
        suspend { route() }.startCoroutineUninterceptedOrReturn((completion as ContinuationStep).asContinuation())

    @Suppress("UNCHECKED_CAST")
    suspend fun route(): SegmentResult {
        val from = waypoints[index]
        val to = waypoints[index + 1]
        val vias = if (useAlternatives) alternatives as List<Waypoint> else emptyList()
        val answer = RouteFinderCoroutine(flagged, appHolder, from, to, preferences, options, vias, messages, index).routeFinder()
        return RouteJsonParser.INSTANCE.parse(answer)
            ?: throw RouteNotFoundException(messages.formatFailure(index + 1, from.label, to.label, messages.defaultFailure()))
    }
}

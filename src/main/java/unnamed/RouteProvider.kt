package unnamed

/** The routing providers. */
object RouteProvider {
    // Providers (lowercase) whose script interface takes the route's extra via points
    @JvmField
    val flaggedProviders: Set<String> = setOf("bbbike")
}

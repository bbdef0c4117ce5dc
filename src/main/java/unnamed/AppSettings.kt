package unnamed

/**
 * The app's settings: the route service's address and profile, the answer language, and the
 * routing provider (flagged providers may use alternatives when [enabled]).
 */
class AppSettings(
    var endpoint: String = "https://www.bbbike.org/cgi-bin/bbbike.cgi",
    var profile: String = "android4",
    var language: String = "en",
    var provider: String = "bbbike",
    var enabled: Boolean = false,
) {
    // The address shown for a waypoint whose contact has no postal address
    fun getPlaceholderAddress(): String = "Address unknown"
}

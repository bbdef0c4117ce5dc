package unnamed

/** A route search that failed; the message is the text for the user. */
class RouteNotFoundException(message: String) : Exception(message)

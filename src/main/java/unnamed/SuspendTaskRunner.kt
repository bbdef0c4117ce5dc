/*
 * Runs one of three setups chosen by caseId: 0 runs a scoped state suspension, 1 runs a client
 * task through the client loop, and any other value builds wrapped callbacks and actions on the
 * source for that loop.
 */
package unnamed

class SuspendTaskRunner(
    private val client: HttpClient,
    private val source: RouteSource,
    private val caseId: Int,
) {
    suspend fun run() {
        // Negative values and any value above 1 take the else branch.
        when (caseId) {
            0 -> ScopeRunner.runScoped(StateSuspension(client, source, null, 2))
            1 -> ClientLoop.runEach(client, ClientTask(source, null, 1))
            else -> {
                val startCallback = SourceCallback(source, 0)
                val firstAction = SourceAction(source, 0)
                val secondAction = SourceAction(source, 1)
                val handler = SelectorHandler(8, source)
                val wrappedCallback = WrappingCallback(4, startCallback)
                val wrappedAction = WrappingAction(8, firstAction)
                val defaultCallback = DefaultCallback(10)
                @Suppress("UNUSED_VARIABLE")
                val threshold = LoopDefaults.threshold
                val tracker = Tracker()
                // Only secondAction goes in unwrapped; firstAction and startCallback reach the
                // task through their wrappers, and the two nulls fill the remaining slots.
                ClientLoop.runEach(
                    client,
                    ClientLoopTask(
                        defaultCallback,
                        tracker,
                        null,
                        wrappedCallback,
                        handler,
                        secondAction,
                        wrappedAction,
                        null,
                    ),
                )
            }
        }
    }
}

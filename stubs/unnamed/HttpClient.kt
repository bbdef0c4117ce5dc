// Stand-in for the UI toolkit's task host and its runners: each runner hands its task to the host, which keeps it.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

class HttpClient {
    val tasks = ArrayList<Any>()
}

class RouteSource

object ScopeRunner {
    suspend fun runScoped(task: StateSuspension) = coroutineScope { task.client.tasks.add(task) }
}

object ClientLoop {
    suspend fun runEach(client: HttpClient, task: Any) {
        client.tasks.add(task)
    }
}

object LoopDefaults {
    val threshold = 0f
}

class StateSuspension(val client: HttpClient, source: RouteSource, completion: Continuation<Any?>?, variant: Int)

class ClientTask(source: RouteSource, completion: Continuation<Any?>?, variant: Int)

class SourceCallback(source: RouteSource, variant: Int)

class SourceAction(source: RouteSource, variant: Int)

class SelectorHandler(variant: Int, source: RouteSource)

class WrappingCallback(variant: Int, callback: SourceCallback)

class WrappingAction(variant: Int, action: SourceAction)

class DefaultCallback(variant: Int)

class Tracker

class ClientLoopTask(
    onDefault: DefaultCallback,
    tracker: Tracker,
    first: Any?,
    onStart: WrappingCallback,
    handler: SelectorHandler,
    onSecond: SourceAction,
    onFirst: WrappingAction,
    last: Any?,
)

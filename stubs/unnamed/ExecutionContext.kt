// Stand-in for the coroutine context as the framework code names it: a real CoroutineContext.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface ExecutionContext : CoroutineContext

/** A real coroutine context seen as an ExecutionContext. */
class ExecutionContextView(context: CoroutineContext) : ExecutionContext, CoroutineContext by context

object EmptyContext : ExecutionContext, CoroutineContext by EmptyCoroutineContext

// Stand-in for the coroutine library's dispatcher base: a real CoroutineDispatcher whose dispatch takes an ExecutionContext.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

abstract class TaskDispatcher : CoroutineDispatcher(), ExecutionContext {
    abstract fun dispatch(context: ExecutionContext, block: Runnable)

    final override fun dispatch(context: CoroutineContext, block: Runnable) =
        dispatch(context as? ExecutionContext ?: ExecutionContextView(context), block)
}

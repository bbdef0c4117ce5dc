// Stand-in for kotlinx.coroutines' builders under their short name: hands on to the real launch.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object k2 {
    /** launch with its default arguments (mask) left out. */
    fun v(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart, block: qc0, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start) { block.call(this) }

    /** async with its default arguments. */
    fun i(scope: CoroutineScope, block: qc0): Deferred<*> = scope.async { block.call(this) }
}

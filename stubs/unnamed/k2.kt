// Stand-in for kotlinx.coroutines' builders under their short name: hands on to the real launch.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object k2 {
    /** launch with its default arguments (mask) left out. */
    fun v(scope: sv, context: CoroutineContext?, start: vv, block: qc0, mask: Int): vz1 =
        scope.launch(context ?: EmptyCoroutineContext, start) { block.call(this) }

    /** async with its default arguments. */
    fun i(scope: sv, block: qc0): ez = scope.async { block.call(this) }
}

// Stand-in for kotlinx.coroutines' await-all state: the awaited jobs and how many are still running.
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Deferred

class AwaitAll(@JvmField val deferreds: Array<Deferred<*>?>) {
    @JvmField
    val notCompleted = AtomicInteger(deferreds.size)
}

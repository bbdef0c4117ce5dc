// Stand-in for kotlinx.coroutines' await-all state: the awaited jobs and how many are still running.
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class df(@JvmField val deferreds: Array<ez?>) {
    @JvmField
    val notCompleted = AtomicInteger(deferreds.size)
}

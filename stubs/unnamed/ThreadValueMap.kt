// Stand-in for the UI toolkit's per-thread value map: thread ids with one value each, copied on growth.
package unnamed

import android.os.Looper

class ThreadValueMap(private val threadIds: LongArray, @JvmField val values: Array<Any?>) {
    fun indexOf(threadId: Long): Int = threadIds.indexOf(threadId)

    fun withValue(threadId: Long, value: Any?): ThreadValueMap = ThreadValueMap(threadIds + threadId, values + value)
}

object ThreadMapDefaults {
    @JvmField
    val empty = ThreadValueMap(LongArray(0), arrayOf())
}

object MainThreadInfo {
    val id: Long
        get() = Looper.getMainLooper().thread.id
}

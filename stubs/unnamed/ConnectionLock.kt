// Stands in for the framework's suspending lock (await/release/hasWaiters), handing on to kotlinx.coroutines' Mutex.
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex

class ConnectionLock {
    private val mutex = Mutex()
    private val waiting = AtomicInteger()

    val hasWaiters: Boolean
        get() = waiting.get() > 0

    suspend fun await() {
        if (mutex.tryLock()) return
        waiting.incrementAndGet()
        try {
            mutex.lock()
        } finally {
            waiting.decrementAndGet()
        }
    }

    fun release(owner: Any?) = mutex.unlock(owner)
}

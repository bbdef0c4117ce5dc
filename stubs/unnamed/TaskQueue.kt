// Stand-in for the coroutine library's lock-free task queue.
package unnamed

import java.util.concurrent.ConcurrentLinkedQueue

class TaskQueue {
    private val tasks = ConcurrentLinkedQueue<Runnable>()

    fun addLast(task: Runnable) = tasks.add(task)

    fun removeFirstOrNull(): Runnable? = tasks.poll()

    val size: Int get() = tasks.size
}

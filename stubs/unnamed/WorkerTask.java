// Stand-in for the coroutine library's limited-parallelism worker: runs its task, then takes queued tasks until none is left.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class WorkerTask implements Runnable {
    private final LimitedParallelismDispatcher owner;
    private Runnable task;

    public WorkerTask(LimitedParallelismDispatcher owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        // Never yields, unlike the library's worker, which redispatches itself every sixteen
        // tasks.
        while (task != null) {
            try {
                task.run();
            } catch (Throwable e) {
                CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
            }
            task = owner.nextTask();
        }
    }
}

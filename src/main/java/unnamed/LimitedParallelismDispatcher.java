/*
 * Limits how many of this dispatcher's tasks run at once on an underlying dispatcher. dispatch
 * queues every block, and if fewer than parallelism workers are counted it raises the count and
 * sends one worker to the underlying dispatcher. nextTask is how a worker pulls queued blocks and
 * gives its slot back when the queue runs empty. The worker count is read through Unsafe at a
 * field offset and changed through an atomic updater, both bound to the same volatile field. Delay
 * calls go to the wrapped dispatcher when it supports delays, else to a default.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedParallelismDispatcher extends TaskDispatcher implements DelaySupport {
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater;
    /**
     * Number of workers holding a slot; the locked check in dispatch keeps this class from raising
     * it above parallelism.
     */
    private volatile int runningWorkers$volatile;
    public final TaskDispatcher dispatcher;
    public final DelaySupport delegate;
    public final int parallelism;
    public final TaskQueue queue;
    public final Object lock;
    public static final long runningWorkersOffset;

    static {
        // The updater and the raw offset both address runningWorkers$volatile, so Unsafe volatile
        // reads see what updater increments write.
        AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelismDispatcher.class, "runningWorkers$volatile");
        try {
            runningWorkersOffset = UnsafeAccess.UNSAFE.objectFieldOffset(LimitedParallelismDispatcher.class.getDeclaredField("runningWorkers$volatile"));
        } catch (Throwable th) {
            // A failure to find the field is rethrown unchecked, so class initialisation fails.
            throw rethrow(th);
        }
        runningWorkersUpdater = updater;
    }

    public LimitedParallelismDispatcher(TaskDispatcher dispatcher, int i) {
        DelaySupport delay;
        this.dispatcher = dispatcher;
        this.parallelism = i;
        delay = dispatcher instanceof DelaySupport ? (DelaySupport) dispatcher : null;
        // A dispatcher without delay support falls back to DefaultDelay for timeouts and delayed
        // resumes.
        this.delegate = delay == null ? DefaultDelay.INSTANCE : delay;
        this.queue = new TaskQueue();
        this.lock = new Object();
    }

    @Override
    public final DisposeHandle invokeOnTimeout(long j, Runnable runnable, ExecutionContext context) {
        return this.delegate.invokeOnTimeout(j, runnable, context);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        boolean acquired;
        this.queue.addLast(block);
        // Unlocked fast path: at the limit the block stays queued for a running worker, and
        // nextTask's size check after releasing a slot picks it up even if that worker was about
        // to stop.
        if (UnsafeAccess.UNSAFE.getIntVolatile(this, runningWorkersOffset) >= this.parallelism) {
            return;
        }
        synchronized (this.lock) {
            // Rechecked under the lock so two callers that both passed the fast path cannot
            // together exceed parallelism.
            if (UnsafeAccess.UNSAFE.getIntVolatile(this, runningWorkersOffset) >= this.parallelism) {
                acquired = false;
            } else {
                runningWorkersUpdater.incrementAndGet(this);
                acquired = true;
            }
        }
        if (!acquired) {
            return;
        }
        Runnable task = nextTask();
        // A null task means nextTask already released the slot just taken, because another worker
        // drained the queue.
        if (task == null) {
            return;
        }
        WorkerTask worker = new WorkerTask(this, task);
        // This dispatcher is passed as the context the worker runs in.
        this.dispatcher.dispatch(this, worker);
    }

    public final Runnable nextTask() {
        while (true) {
            Runnable task = (Runnable) this.queue.removeFirstOrNull();
            if (task != null) {
                return task;
            }
            synchronized (this.lock) {
                // The slot is released before the size check inside the lock; a block queued by a
                // dispatch call that saw the count at the limit is found here and the slot is
                // taken back.
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.getSize() == 0) {
                    return null;
                }
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, ResumableContinuation continuation) {
        this.delegate.scheduleResumeAfterDelay(j, continuation);
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder().append(this.dispatcher).append(".limitedParallelism("), this.parallelism, ')');
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

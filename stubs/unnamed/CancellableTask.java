// Stand-in for the UI toolkit's cancellable animation task; hands on to a coroutine job.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class CancellableTask {
    public final Job job;

    public CancellableTask(Job job) {
        this.job = job;
    }

    public void cancel() {
        job.cancel((CancellationException) null);
    }

    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}

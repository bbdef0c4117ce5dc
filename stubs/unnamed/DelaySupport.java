// Stand-in for the coroutine library's delay support of a dispatcher.
package unnamed;

public interface DelaySupport {
    DisposeHandle invokeOnTimeout(long timeMillis, Runnable block, ExecutionContext context);

    void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation continuation);
}

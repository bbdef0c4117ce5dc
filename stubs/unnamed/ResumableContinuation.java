// Stand-in for the coroutine library's cancellable continuation as a delay resumes it.
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumableContinuation {
    private final CancellableContinuation<Unit> continuation;

    public ResumableContinuation(CancellableContinuation<Unit> continuation) {
        this.continuation = continuation;
    }

    public void resume() {
        continuation.resumeWith(Unit.INSTANCE);
    }
}

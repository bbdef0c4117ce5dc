// Stand-in for the Kotlin runtime's compiled suspend step: a producer's real continuation, resumed through it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SuspendStep implements Continuation<Object> {
    private final Continuation step;

    public SuspendStep(Continuation<?> step) {
        this.step = step;
    }

    @Override
    public CoroutineContext getContext() {
        return step.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        step.resumeWith(result);
    }
}

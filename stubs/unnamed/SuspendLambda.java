// Stand-in for the Kotlin runtime's suspend lambda base: a continuation that creates fresh copies of itself.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends BaseContinuation {
    /**
     * Unlike Kotlin's, this drops arity.
     */
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
    }

    public abstract Continuation<Object> create(Continuation<Object> completion, Object value);
}

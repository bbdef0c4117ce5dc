// Stand-in for the compiler's continuation (a step of compiled suspend code), joined to real continuations.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class ContinuationStep {
    private final ContinuationStep completion;

    protected ContinuationStep(ContinuationStep completion) {
        this.completion = completion;
    }

    /** Runs the next step with the awaited result; gives the end result or the suspended marker. */
    public abstract Object invokeSuspend(Object result);

    public CoroutineContext frameContext() {
        return completion.frameContext();
    }

    /** Takes the awaited result (a value or a failed Result) and hands the end result on. */
    public void resumeWith(Object result) {
        Object out;
        try {
            out = invokeSuspend(result);
            if (out == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return;
        } catch (Throwable e) {
            out = ResultKt.createFailure(e);
        }
        // Resumes the completion by nesting calls; Kotlin's BaseContinuationImpl walks the chain
        // in a loop instead, keeping the stack flat.
        completion.resumeWith(out);
    }

    /** The real continuation that resumes this step. */
    public final Continuation<Object> asContinuation() {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return frameContext();
            }

            @Override
            public void resumeWith(Object result) {
                ContinuationStep.this.resumeWith(result);
            }
        };
    }

    /** A step that hands its result to a real continuation. */
    @SuppressWarnings("unchecked")
    public static ContinuationStep of(Continuation<?> real) {
        return new ContinuationStep(null) {
            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }

            @Override
            public CoroutineContext frameContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                ((Continuation<Object>) real).resumeWith(result);
            }
        };
    }
}

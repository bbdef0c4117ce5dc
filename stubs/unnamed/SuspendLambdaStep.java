// Stand-in for the compiler's suspend lambda base: a step of compiled code (ContinuationStep) that create copies for a new call.
package unnamed;

public abstract class SuspendLambdaStep extends ContinuationStep {
    public SuspendLambdaStep(int arity, ContinuationStep completion) {
        super(completion);
    }

    /** Copies this lambda for a call on value that ends in completion. */
    public ContinuationStep create(ContinuationStep completion, Object value) {
        throw new UnsupportedOperationException("create has not been overridden");
    }
}

// Stand-in for the compiler's restricted suspend lambda base: runs as SuspendLambdaStep does.
package unnamed;

public abstract class RestrictedSuspendLambdaStep extends SuspendLambdaStep {
    public RestrictedSuspendLambdaStep(int arity, ContinuationStep completion) {
        super(arity, completion);
    }
}

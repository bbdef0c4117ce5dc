// Stand-in for the compiler's suspend lambda base: a step of compiled code (fu) that r copies for a new call.
package unnamed;

public abstract class f22 extends fu {
    public f22(int arity, fu completion) {
        super(completion);
    }

    /** Copies this lambda for a call on value that ends in completion. */
    public fu r(fu completion, Object value) {
        throw new UnsupportedOperationException("r has not been overridden");
    }
}

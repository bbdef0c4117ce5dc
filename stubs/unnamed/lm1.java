// Stand-in for the compiler's restricted suspend lambda base: runs as f22 does.
package unnamed;

public abstract class lm1 extends f22 {
    public lm1(int arity, fu completion) {
        super(arity, completion);
    }
}

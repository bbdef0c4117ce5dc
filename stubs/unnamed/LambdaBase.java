// Stand-in for the Kotlin runtime's lambda base: the real kotlin.jvm.internal.Lambda with its arity.
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}

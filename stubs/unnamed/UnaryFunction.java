// Stand-in for the Kotlin function type (Any?) -> Any?: the real Function1.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1<Object, Object> {
}

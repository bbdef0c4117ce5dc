// Stand-in for the Kotlin function type () -> Any?: the real Function0.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NullaryFunction extends Function0<Object> {
}

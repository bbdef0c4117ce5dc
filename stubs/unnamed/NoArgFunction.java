// Stand-in for the compiled form of a no-argument Kotlin function type: Kotlin's own Function0.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0<Object> {
}

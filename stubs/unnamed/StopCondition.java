// Stand-in for the UI toolkit's fling stop test: a function of the offset answering a Boolean.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface StopCondition extends Function1<Object, Object> {
}

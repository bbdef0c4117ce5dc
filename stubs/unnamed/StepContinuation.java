// Stand-in for the Kotlin runtime's continuation of a sequence step: a real Continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface StepContinuation extends Continuation<Object> {
}

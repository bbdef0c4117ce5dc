// Stand-in for the UI toolkit's event source and its collector: a real kotlinx SharedFlow collected into a state.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** Its flow is shared: collecting it never ends normally, it only suspends or is cancelled. */
class EventSource(val flow: SharedFlow<Any?>)

/** Writes each collected value into the target. */
class EventCollector(private val target: TargetState, variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.value = value
    }
}

object EventFlow {
    fun collect(flow: SharedFlow<Any?>, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}

typealias TargetState = MutableValueState
typealias SuspendLambdaBase = SuspendLambda
typealias ResultChecks = ResultUtils

/*
 * Runs a two-argument suspend lambda that collects events from scope.flow into an EventCollector
 * for target, passing variant on to the collector. invoke builds a fresh copy bound to the given
 * continuation and starts it. invokeSuspend is a label state machine: label 0 starts collection
 * and suspends, and label 1 finishes with unit once resumed.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendActionLambda(
    val scope: EventSource,
    val target: TargetState,
    completion: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started; 1 means suspended in collect.
     */
    var label: Int = 0

    override fun create(
        completion: Continuation<Any?>,
        value: Any?,
    ): Continuation<Any?> {
        // Any non-zero variant is normalized to 1, so only two collector variants exist.
        if (variant != 0) {
            return SuspendActionLambda(scope, target, completion, 1)
        }
        return SuspendActionLambda(scope, target, completion, 0)
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // p2 must be the continuation; create ignores p1.
        val result = create(p2 as Continuation<Any?>, p1) as SuspendActionLambda
        return result.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        var result: Any?

        when (variant) {
            0 -> {
                // Resuming at label 1 rethrows a failed result. Any other non-zero label reports a
                // resume before invoke.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(value)
                        result = UnitValue.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val scopeContext = scope.flow
                    val job = EventCollector(target, 0)
                    // The label is set before collect, so a resume lands in the label 1 branch.
                    label = 1
                    EventFlow.collect(scopeContext, job, this)
                    result = COROUTINE_SUSPENDED
                }
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(value)
                        result = UnitValue.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val scopeContext = scope.flow
                    val job = EventCollector(target, 1)
                    label = 1
                    EventFlow.collect(scopeContext, job, this)
                    result = COROUTINE_SUSPENDED
                }
            }
        }
        return result
    }
}

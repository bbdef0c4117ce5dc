// Stand-in for kotlinx.coroutines' builders as compiled code calls them, with a compiled block (a Function2 taking ContinuationStep): hands on to the real launch and async.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object CoroutineBuilders {
    /** launch with its default arguments (mask) left out. */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart, block: Function2<Any?, Any?, Any?>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start) { block.call(this) }

    /** async with its default arguments. */
    fun async(scope: CoroutineScope, block: Function2<Any?, Any?, Any?>): Deferred<*> = scope.async { block.call(this) }
}

/** Runs this compiled suspend block on receiver in the calling coroutine. */
suspend fun Function2<Any?, Any?, Any?>.call(receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { invoke(receiver, ContinuationStep.of(it)) }

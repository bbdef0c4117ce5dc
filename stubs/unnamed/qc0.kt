// Stand-in for a two-argument function (kotlin.jvm.functions.Function2) under its short name, invoked as g.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun interface qc0 {
    fun g(value: Any?, completion: Any?): Any?

    /** Runs this suspend block on receiver in the calling coroutine. */
    suspend fun call(receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { g(receiver, fu.of(it)) }
}

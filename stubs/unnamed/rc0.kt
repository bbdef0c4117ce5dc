// Stand-in for a three-argument function (kotlin.jvm.functions.Function3) under its short name, invoked as h.
package unnamed

fun interface rc0 {
    fun h(scope: Any?, value: Any?, completion: Any?): Any?
}

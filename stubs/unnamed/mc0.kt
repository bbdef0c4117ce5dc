// Stand-in for a one-argument function (kotlin.jvm.functions.Function1) under its short name, invoked as j.
package unnamed

fun interface mc0 {
    fun j(value: Any?): Any?
}

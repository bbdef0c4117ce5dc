// Stand-in for kotlin.Unit's instance.
package unnamed

object lb2 {
    @JvmField
    val a = Unit
}

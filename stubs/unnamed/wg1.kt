// Stand-in for the compiler's string concatenation helper.
package unnamed

object wg1 {
    fun l(a: String, b: String, c: String): String = a + b + c
}

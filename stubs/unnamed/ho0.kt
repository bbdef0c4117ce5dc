// Stand-in for the UI toolkit's gesture helpers and the standard library's ranges under this short name.
package unnamed

object ho0 {
    /** Awaits the first press: hands on to e32.b. */
    fun f(scope: k22, completion: fu): Any? = e32.b(scope, completion, 3)

    /** The ints from start up to, not including, end. */
    fun F(start: Int, end: Int): Iterable<Int> = Iterable { nl0(start, end) }
}

// Stand-in for the UI toolkit's gesture helpers under this short name.
package unnamed

object ho0 {
    /** Awaits the first press: hands on to e32.b. */
    fun f(scope: k22, completion: fu): Any? = e32.b(scope, completion, 3)
}

// Stand-in for the lambda giving a request's bounds (case 4: the captured rectangle).
package unnamed

class b9(val mode: Int, val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}

// Stand-in for the lambda giving a request's bounds (case 4: the captured rectangle).
package unnamed

class RequestBounds(val mode: Int, val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}

// Stand-in for the coroutine intrinsics' suspended marker.
package unnamed

object tv {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

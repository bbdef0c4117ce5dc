// Stand-in for the coroutine scope type: the real kotlinx.coroutines.CoroutineScope.
package unnamed

typealias sv = kotlinx.coroutines.CoroutineScope

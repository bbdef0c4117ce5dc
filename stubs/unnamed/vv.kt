// Stand-in for the coroutine start modes: the real kotlinx.coroutines.CoroutineStart.
package unnamed

typealias vv = kotlinx.coroutines.CoroutineStart

// Stand-in for the deferred value type: the real kotlinx.coroutines.Deferred.
package unnamed

typealias ez = kotlinx.coroutines.Deferred<*>

// Stand-in for the launched coroutine's type: the real kotlinx.coroutines.Job.
package unnamed

typealias vz1 = kotlinx.coroutines.Job

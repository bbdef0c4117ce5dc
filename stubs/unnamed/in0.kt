// Stand-in for the job type: the real kotlinx.coroutines.Job.
package unnamed

typealias in0 = kotlinx.coroutines.Job

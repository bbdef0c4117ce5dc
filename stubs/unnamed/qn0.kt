// Stand-in for the job implementation type: the real kotlinx.coroutines.Job.
package unnamed

typealias qn0 = kotlinx.coroutines.Job

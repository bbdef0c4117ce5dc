// Stand-in for kotlinx.coroutines' not-completed state of a continuation.
package unnamed

object NotCompleted

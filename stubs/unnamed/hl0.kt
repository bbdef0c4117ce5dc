// Stand-in for the int iterator type: the real kotlin.collections.IntIterator.
package unnamed

typealias hl0 = IntIterator

// Stand-in for the compiler's continuation in suspend calls: the same as fu.
package unnamed

typealias gu = fu

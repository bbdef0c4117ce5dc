// Stand-in for the UI toolkit's one-dimensional animation vector.
package unnamed

class jc(val value: Float)

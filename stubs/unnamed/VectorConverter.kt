// Stand-in for the UI toolkit's converter of animated values to animation vectors.
package unnamed

class VectorConverter(val convertToVector: Function1<Any?, Any?>)

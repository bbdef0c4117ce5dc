// Stand-in for the UI toolkit's bring-into-view requester node: a is the responder that takes its requests.
package unnamed

class ci(val a: Function2<Any?, Any?, Any?>)

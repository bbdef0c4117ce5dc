// Stand-in for the UI toolkit's bring-into-view requester node and the responder that takes its requests.
package unnamed

class BringIntoViewRequesterNode(val responder: Function2<Any?, Any?, Any?>)

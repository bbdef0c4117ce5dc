// Stand-in for the UI toolkit's rectangle that a bring-into-view request carries.
package unnamed

class RequestRect

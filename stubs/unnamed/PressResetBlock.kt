// Stand-in for the tap detector's block that resets the press scope (case 0).
package unnamed

class PressResetBlock(val scope: PressGestureScope, completion: ContinuationStep?, val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, completion: Any?): Any? {
        scope.reset()
        return Unit
    }
}

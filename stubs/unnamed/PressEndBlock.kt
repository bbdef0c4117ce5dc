// Stand-in for the tap detector's blocks that end the press: case 0 cancels it, case 1 releases it.
package unnamed

class PressEndBlock(val scope: PressGestureScope, completion: ContinuationStep?, val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, completion: Any?): Any? {
        if (mode == 0) scope.cancel() else scope.release()
        return Unit
    }
}

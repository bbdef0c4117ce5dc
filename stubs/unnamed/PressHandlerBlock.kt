// Stand-in for the tap detector's block that runs the press handler at the press position (case 0).
package unnamed

class PressHandlerBlock(val onPress: Function3<Any?, Any?, Any?, Any?>, val scope: PressGestureScope, val down: PointerInputChange, completion: ContinuationStep?, val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, completion: Any?): Any? = onPress(scope, Offset(down.position), completion)
}

// Stand-in for the tap detector's block that runs the press handler at the press position (case 0).
package unnamed

class y22(val onPress: Function3<Any?, Any?, Any?, Any?>, val scope: sh1, val down: nf1, completion: fu?, val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, completion: Any?): Any? = onPress(scope, n61(down.c), completion)
}

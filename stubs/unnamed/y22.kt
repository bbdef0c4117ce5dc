// Stand-in for the tap detector's block that runs the press handler at the press position (case 0).
package unnamed

class y22(val onPress: rc0, val scope: sh1, val down: nf1, completion: fu?, val mode: Int) : qc0 {
    override fun g(value: Any?, completion: Any?): Any? = onPress.h(scope, n61(down.c), completion)
}

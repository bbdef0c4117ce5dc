// Stand-in for the standard library's int progression iterator: hasNext kept in the field f.
package unnamed

class nl0(private var next: Int, private val end: Int) : hl0() {
    @JvmField
    var f = next < end

    override fun hasNext(): Boolean = f

    override fun nextInt(): Int {
        if (!f) throw NoSuchElementException()
        f = next + 1 < end
        return next++
    }
}

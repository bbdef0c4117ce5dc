// Stand-in for the UI toolkit's mutable vector: an array d holding f items.
package unnamed

@Suppress("UNCHECKED_CAST")
class c21(content: Array<out Any?>) {
    var d = content as Array<Any?>
    var f = 0

    fun add(item: Any?) {
        if (f == d.size) d = d.copyOf(f * 2)
        d[f++] = item
    }
}

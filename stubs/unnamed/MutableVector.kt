// Stand-in for the UI toolkit's mutable vector: an array content holding size items.
package unnamed

@Suppress("UNCHECKED_CAST")
class MutableVector(content: Array<out Any?>) {
    var content = content as Array<Any?>
    var size = 0

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }
}

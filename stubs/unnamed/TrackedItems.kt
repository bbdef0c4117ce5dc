// Stand-in for the UI toolkit's node tracking: items waiting in sets, by state and owner.
package unnamed

class TrackedItem(@JvmField val owner: Any?)

enum class TrackState { PRIMARY, SECONDARY, PRIMARY_UNLESS_OWNED, SECONDARY_UNLESS_OWNED }

class SetHolder(kind: Int, owner: Any? = null) {
    @JvmField
    val items = LinkedHashSet<TrackedItem>()

    fun add(item: TrackedItem) {
        items.add(item)
    }
}

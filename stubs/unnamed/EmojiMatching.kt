// Stand-in for the emoji library's matching parts: repository, matcher state, metadata, glyph checks.
package unnamed

import android.graphics.Paint
import java.nio.ByteBuffer

class EmojiRepository(@JvmField val root: EmojiNode)

class MatchConfig

class GlyphChecker(@JvmField val paint: Paint) {
    companion object {
        @JvmField
        val builderCache = ThreadLocal<StringBuilder>()
    }
}

// A table in a flat buffer: position holds the signed distance back to the table's field offsets
class FlatTable(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    // The offset of the field at vtable slot [slot], 0 when the table lacks it
    fun offset(slot: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (slot < buffer.getShort(vtable)) buffer.getShort(vtable + slot).toInt() else 0
    }
}

class EmojiMetadata(private val table: FlatTable) {
    // Bits 0-1: glyph check (0 unchecked, 1 no glyph, 2 glyph); bit 2: marked as an exclusion
    @JvmField
    var state = 0

    fun table(): FlatTable = table
}

// Walks the tree: mode 2 while inside a sequence, count code points matched so far
class EmojiMatcher(private val root: EmojiNode) {
    var node = root
    lateinit var flushNode: EmojiNode
    var mode = 1
    var count = 0
    var lastCodePoint = 0

    fun reset() {
        mode = 1
        node = root
        count = 0
    }

    // A lone code point counts as an emoji only when followed by the emoji presentation selector
    fun isEmojiStyle(): Boolean = lastCodePoint == 0xFE0F
}

interface MatchCallback {
    fun onMatch(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean

    fun result(): Any?
}

// Marks the metadata of a match that spans the whole text
class MarkingCallback(private val text: String, kind: Int) : MatchCallback {
    override fun onMatch(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        if (start == 0 && end == text.length) metadata.state = metadata.state or 4
        return true
    }

    override fun result(): Any? = null
}

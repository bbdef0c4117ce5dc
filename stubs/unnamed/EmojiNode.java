// Stand-in for the emoji library's metadata tree: one node per code point of an emoji sequence.
package unnamed;

import java.util.HashMap;

public final class EmojiNode {
    public final HashMap<Integer, EmojiNode> children = new HashMap<>();
    // The emoji ending at this node, or null when the node only continues longer sequences
    public final EmojiMetadata metadata;

    public EmojiNode(EmojiMetadata metadata) {
        this.metadata = metadata;
    }
}

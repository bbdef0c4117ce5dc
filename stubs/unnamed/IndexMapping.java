// Stand-in for the text toolkit's offset mapping, read back from transformed to original offsets.
package unnamed;

public class IndexMapping extends OffsetMap {
    public int toOriginal(int offset) {
        return offset;
    }
}

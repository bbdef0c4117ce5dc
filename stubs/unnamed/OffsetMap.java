// Stand-in for the text toolkit's offset mapping of a visual transformation; plain and password text map one to one.
package unnamed;

public class OffsetMap {
    public int originalToTransformed(int offset) {
        return offset;
    }
}

// Stand-in for the UI toolkit's size source; a source that measures nothing gives the zero size.
package unnamed;

public interface SizeProvider {
    default Object get() {
        return new PackedSize(0L);
    }
}

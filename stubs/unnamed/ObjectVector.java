// Stand-in for the UI toolkit's growable vector: items with the first size of them in use.
package unnamed;

import java.util.Arrays;

public final class ObjectVector {
    public Object[] items = new Object[4];
    public int size;

    public void add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = item;
    }
}

// Stand-in for the text toolkit's list of context menu components.
package unnamed;

import java.util.ArrayList;

public final class ItemList extends ArrayList<Object> {
}

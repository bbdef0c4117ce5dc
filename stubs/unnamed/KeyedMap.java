// Stand-in for the UI toolkit's scatter map of registered state providers.
package unnamed;

import java.util.HashMap;

public final class KeyedMap extends HashMap<Object, Object> {
    public void set(Object key, Object value) {
        put(key, value);
    }
}

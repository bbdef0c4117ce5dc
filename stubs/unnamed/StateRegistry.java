// Stand-in for the UI toolkit's saveable state registry: registered providers and restored states by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class StateRegistry {
    public final KeyedMap registries = new KeyedMap();
    public final Map<Object, Object> savedStates = new HashMap<>();
}

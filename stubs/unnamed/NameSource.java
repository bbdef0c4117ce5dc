// Stand-in for the framework's holder of a set of names.
package unnamed;

import java.util.Collection;
import java.util.Set;

public class NameSource {
    private final Set<String> names;

    public NameSource(Collection<String> names) {
        this.names = Set.copyOf(names);
    }

    public Set<String> names() {
        return names;
    }
}

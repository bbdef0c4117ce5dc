// Stand-in for the UI toolkit's node key, compared by identity.
package unnamed;

public final class NodeKey {
}

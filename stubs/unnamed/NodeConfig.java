// Stand-in for the UI toolkit's node configuration.
package unnamed;

public final class NodeConfig {
}

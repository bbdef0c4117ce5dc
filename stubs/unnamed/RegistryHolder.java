// Stand-in for the UI toolkit's saveable state registry entry.
package unnamed;

public final class RegistryHolder {
}

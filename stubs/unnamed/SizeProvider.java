// Stand-in for the UI toolkit's size source, as a type only.
package unnamed;

public interface SizeProvider {
}

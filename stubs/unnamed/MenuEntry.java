// Stand-in for the text toolkit's context menu component.
package unnamed;

public interface MenuEntry {
}

// Stand-in for the UI toolkit's scale value, as a type only.
package unnamed;

public interface ScaleInfo {
}

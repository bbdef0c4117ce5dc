// Stand-in for the UI toolkit's modifier, as a type only.
package unnamed;

public interface UiModifier {
}

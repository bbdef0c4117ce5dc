// Stand-in for the UI toolkit's draw style under the text painter's name.
package unnamed;

public abstract class PaintStyle extends TextDrawStyle {
}

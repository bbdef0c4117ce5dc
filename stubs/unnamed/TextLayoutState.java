// Stand-in for the text toolkit's text field state under the drag listener's name.
package unnamed;

public final class TextLayoutState extends TextFieldState {
}

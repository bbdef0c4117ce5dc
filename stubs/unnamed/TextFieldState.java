// Stand-in for the text toolkit's text field state: its layout, highlight ranges and paint, and IME action runner.
package unnamed;

public class TextFieldState {
    public LayoutResultProxy layout;
    public final MutableValueState previewRange = new MutableValueState(new TextSpan(0L));
    public final MutableValueState deletionPreviewRange = new MutableValueState(new TextSpan(0L));
    public final MutableValueState touchMode = new MutableValueState(Boolean.TRUE);
    public final PaintHandle highlightPaint = new PaintHandle();
    public long selectionColor;
    public ImeActionRunner actionRunner;

    public LayoutHolder getLayoutHolder() {
        return layout;
    }

    public LayoutResultProxy layoutResult() {
        return layout;
    }
}

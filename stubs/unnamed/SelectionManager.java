// Stand-in for the text toolkit's text field selection manager: the field's value, clipboard commands and handle drag state.
package unnamed;

import android.content.ClipData;
import kotlin.jvm.functions.Function1;

public class SelectionManager implements Function1<Object, Object> {
    public final TextLayoutState state;
    public final TextLayoutState layoutState;
    public final Function1<Object, Object> onValueChange;
    public FieldValue value;
    public ClipboardSetter clipboard;
    public Object visualTransformation;
    public final MutableValueState hasClipContent = new MutableValueState(Boolean.FALSE);
    public boolean editable = true;
    public boolean enabled = true;
    public boolean toolbarShown;
    public IndexMapping offsetMapping = new IndexMapping();
    public HapticsHandler haptics;
    public HandleKind draggingHandle;
    public PointValue dragPosition;
    public long dragStartPosition;
    public long dragTotal;
    public TextRangeValue previousSelection;

    public SelectionManager(FieldValue value, TextLayoutState state, Function1<Object, Object> onValueChange) {
        this.value = value;
        this.state = state;
        this.layoutState = state;
        this.onValueChange = onValueChange;
    }

    // A new value is kept, then handed on.
    @Override
    public Object invoke(Object newValue) {
        value = (FieldValue) newValue;
        return onValueChange.invoke(newValue);
    }

    public FieldValue getValue() {
        return value;
    }

    public FieldValue currentValue() {
        return value;
    }

    public static FieldValue createValue(AnnotatedText text, long selection) {
        return new FieldValue(text, selection);
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setToolbarShown(boolean shown) {
        toolbarShown = shown;
    }

    public void setDraggingHandle(HandleKind handle) {
        draggingHandle = handle;
    }

    public void setDragPosition(PointValue position) {
        dragPosition = position;
    }

    public PointValue dragPosition() {
        return dragPosition;
    }

    // Where a handle sits in the layout: under the selection's start or end. Null without a layout.
    public PointValue handlePosition(boolean start) {
        LayoutResultProxy layout = state == null ? null : state.layoutResult();
        if (layout == null) {
            return null;
        }
        int offset = start ? TextSpan.start(value.selection) : TextSpan.end(value.selection);
        return new PointValue(layout.layout.positionOf(offset));
    }

    private String selectedText() {
        return value.annotatedText.text.substring(TextSpan.min(value.selection), TextSpan.max(value.selection));
    }

    public void copy(boolean cancelSelection) {
        if (TextSpan.isCollapsed(value.selection) || clipboard == null) {
            return;
        }
        clipboard.setClip(new ClipContent(ClipData.newPlainText("", selectedText())));
        hasClipContent.setValue(Boolean.TRUE);
        if (cancelSelection) {
            int max = TextSpan.max(value.selection);
            invoke(createValue(value.annotatedText, PackedRanges.of(max, max)));
        }
    }

    public void cut() {
        if (TextSpan.isCollapsed(value.selection) || clipboard == null) {
            return;
        }
        copy(false);
        invoke(new CommitText("", 1).invoke(value));
    }

    // The clipboard's first item replaces the selection.
    public void paste() {
        ClipData clip = clipboard == null ? null : clipboard.clipboardManager.manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        invoke(new CommitText(clip.getItemAt(0).getText().toString(), 1).invoke(value));
    }

    public void selectAll() {
        invoke(createValue(value.annotatedText, PackedRanges.of(0, value.annotatedText.text.length())));
    }
}

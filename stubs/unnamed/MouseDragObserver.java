// Stand-in for the text toolkit's mouse selection observer: a drag extends the selection to the pointer.
package unnamed;

public final class MouseDragObserver {
    public final SelectionManager manager;

    public MouseDragObserver(SelectionManager manager) {
        this.manager = manager;
    }

    public void updateSelection(FieldValue value, long position, boolean isStart, SelectionMode mode) {
        LayoutResultProxy layout = manager.state.layoutResult();
        int offset = manager.offsetMapping.toOriginal(layout.offsetForPosition(layout.translateToLocal(position), false));
        offset = mode.adjust(value.annotatedText.text, offset);
        int start = isStart ? offset : TextSpan.start(value.selection);
        manager.invoke(SelectionManager.createValue(value.annotatedText, PackedRanges.of(start, offset)));
    }
}

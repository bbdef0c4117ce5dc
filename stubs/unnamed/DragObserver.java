// Stand-in for the text toolkit's drag observer of a selection handle.
package unnamed;

public interface DragObserver {
    void onDragStart(long position, SelectionAdjustment adjustment);

    void onDrag(long delta);

    void onDragEnd();

    void onUp();

    void onRelease();

    void onCancel();
}

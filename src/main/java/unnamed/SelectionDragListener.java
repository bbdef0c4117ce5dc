/*
 * Moves a text cursor by drag gestures on a FieldSelectionManager. onDragStart records the
 * handle's local start point and marks the cursor handle as dragging. Each onDrag adds its delta
 * to a running total, maps the new point to a text offset and reports a collapsed selection there.
 * onUp and onRelease clear the dragging handle and the drag position.
 */
package unnamed;

public final class SelectionDragListener implements DragObserver {
    public final FieldSelectionManager state;

    public SelectionDragListener(FieldSelectionManager state) {
        this.state = state;
    }

    @Override
    public final void onUp() {
        FieldSelectionManager state = this.state;
        state.setDraggingHandle(null);
        state.setDragPosition(null);
    }

    @Override
    public final void onRelease() {
        FieldSelectionManager state = this.state;
        state.setDraggingHandle(null);
        state.setDragPosition(null);
    }

    @Override
    public final void onDragStart(long position, SelectionAdjustment adjustment) {
        FieldSelectionManager state = this.state;
        // handlePosition(true) is read before the layout checks, but if either check fails nothing
        // on the state changes and no drag begins.
        long handlePosition = PositionUtils.toPacked(state.handlePosition(true));
        TextLayoutState layoutState = state.layoutState;
        if (layoutState == null) {
            return;
        }
        LayoutResultProxy layoutResult = layoutState.layoutResult();
        if (layoutResult == null) {
            return;
        }
        long localPosition = layoutResult.translateToLocal(handlePosition);
        state.dragStartPosition = localPosition;
        state.setDragPosition(new PointValue(localPosition));
        // The total is reset so that the deltas summed in onDrag are measured from this start
        // point.
        state.dragTotal = 0L;
        state.setDraggingHandle(HandleKind.Cursor);
        state.setToolbarShown(false);
    }

    @Override
    public final void onDragEnd() {

    }

    @Override
    public final void onDrag(long delta) {
        FieldSelectionManager state = this.state;
        // The delta is added before the layout checks, so movement made while no layout is
        // available still counts once a layout returns.
        state.dragTotal = PointValue.plus(state.dragTotal, delta);
        TextLayoutState layoutState = state.layoutState;
        if (layoutState == null) {
            return;
        }
        LayoutResultProxy layoutResult = layoutState.layoutResult();
        if (layoutResult == null) {
            return;
        }
        long dragPosition = PointValue.plus(state.dragStartPosition, state.dragTotal);
        state.setDragPosition(new PointValue(dragPosition));
        IndexMapping transform = state.offsetMapping;
        PointValue currentPosition = state.dragPosition();
        currentPosition.getClass();
        // The layout gives an offset for the dragged point, and offsetMapping turns that offset
        // back into one in the original text.
        int offset = transform.toOriginal(layoutResult.offsetForPosition(currentPosition.packed, true));
        long newSelection = PackedRanges.of(offset, offset);
        // A drag that stays on the same offset sends no value and fires no haptics.
        if (TextRangeValue.rangeEquals(newSelection, state.currentValue().selection)) {
            return;
        }
        TextLayoutState touchState = state.layoutState;
        if (touchState == null || ((Boolean) touchState.touchMode.getValue()).booleanValue()) {
            HapticsHandler haptics = state.haptics;
            if (haptics != null) {
                haptics.perform();
            }
        }
        state.onValueChange.invoke(FieldSelectionManager.createValue(state.currentValue().annotatedText, newSelection));
        state.previousSelection = new TextRangeValue(newSelection);
    }

    @Override
    public final void onCancel() {
    }
}

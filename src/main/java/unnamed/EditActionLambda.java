/*
 * Bundles many unrelated one-argument callbacks into one class. The id set at construction picks
 * which branch of invoke runs. The three Object fields hold that branch's captured values, which
 * are cast back to concrete types on every call. The branches clamp a dragged value, mirror a text
 * field's value into state, forward scroll deltas, draw a text field, build context menus, run
 * observers, clip an outline, build an osmdroid route map, register saved-state keys, extend mouse
 * selections, update editor text, apply edit commands, and handle key commands through
 * applyKeyCommand. Callers must supply values in the order and of the types that the chosen id
 * casts to.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import io.github.briberex.bikerouteplanner.data.Waypoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

/**
 * Each instance is fixed to one behavior. Ids 0 to 12 have their own case in invoke, and any other
 * id falls through to the default branch, which builds the selection context menu.
 */
public final class EditActionLambda implements Function1<Object, Object> {
    /**
     * Chosen once in a constructor and never changed. It is read only by the switch in invoke, so
     * it decides how first, second and third are interpreted.
     */
    public final int id;
    /**
     * Captured value whose type depends on id. For id 7 it is the map state, for id 12 the key
     * command, and for the default branch the selection manager.
     */
    public final Object first;
    /**
     * Second captured value, for example the route points for id 7, the key handler for id 12, or
     * the coroutine host for the default branch.
     */
    public final Object second;
    /**
     * Third captured value, often a Ref.BooleanRef that the branch sets to report whether an event
     * was consumed (ids 0, 9 and 12).
     */
    public final Object third;

    /**
     * Builds the id 2 scroll callback, storing settings, task and scope in the slots that the id 2
     * branch casts them from.
     */
    public EditActionLambda(ScrollSettings settings, ScrollMarker marker, CancellableTask task, ScrollingScope scope) {
        this.id = 2;
        this.first = settings;
        this.second = task;
        this.third = scope;
    }

    /**
     * Builds the id 5 observation callback, storing the state and both observer lists in the order
     * that branch reads them.
     */
    public EditActionLambda(StateHolder state, ArrayList observers, List extraObservers, boolean flag) {
        this.id = 5;
        this.first = state;
        this.second = observers;
        this.third = extraObservers;
    }

    /**
     * General constructor: i becomes the id and the three objects are stored as given. Their order
     * must match the casts in branch i, or invoke fails with a ClassCastException.
     */
    public EditActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    // Applies a text field key command (selected by its ordinal) to the selection state.
    private Object applyKeyCommand(Object obj) {
        // Values captured for id 12: the command to run, the handler that owns the selection
        // manager, undo history and IME state, and a flag that the Enter and Tab cases write to
        // report whether the key was used.
        KeyCommand command = (KeyCommand) this.first;
        KeyInputHandler handler = (KeyInputHandler) this.second;
        Ref.BooleanRef consumed = (Ref.BooleanRef) this.third;
        // The argument is the selection state being edited. Every case reads or moves its
        // selection, which is a packed TextSpan value.
        TextSelectionState sel = (TextSelectionState) obj;
        // Dispatch is on the enum ordinal, so the case numbers must follow the declaration order
        // of KeyCommand's constants. Reordering the constants would bind keys to the wrong
        // actions.
        int ordinal = command.ordinal();
        UnitValue unit = UnitValue.INSTANCE;
        // Set only by the undo and redo cases to the value that must be restored. It stays null
        // when the history has nothing to move.
        FieldValue restored = null;
        switch (ordinal) {
            case 0:
                // Clearing cachedX is done only by horizontal, line-edge, jump and select-all
                // moves. The line and page cases 10, 11, 13 and 14 leave it as it is.
                sel.positionCache.cachedX = null;
                // On empty text nothing moves; the case breaks and the method still returns unit.
                if (sel.annotatedText.text.length() > 0) {
                    // A collapsed selection moves the caret one step. A real selection instead
                    // collapses to one of its edges without moving further.
                    if (TextSpan.isCollapsed(sel.selection)) {
                        sel.moveCursorLeft();
                        return unit;
                    }
                    boolean ltr = sel.isLtr();
                    long selection = sel.selection;
                    // Which edge counts as left depends on direction. In left-to-right text a
                    // selection 3..8 collapses to 3, and in right-to-left text it collapses to 8.
                    if (ltr) {
                        int start = TextSpan.min(selection);
                        sel.setSelection(start, start);
                        return unit;
                    }
                    int end = TextSpan.max(selection);
                    sel.setSelection(end, end);
                }
                break;
            // Mirror of the left case: the same empty-text check and collapsed-caret step, but
            // toward the other side.
            case 1:
                sel.positionCache.cachedX = null;
                if (sel.annotatedText.text.length() > 0) {
                    if (TextSpan.isCollapsed(sel.selection)) {
                        sel.moveCursorRight();
                        return unit;
                    }
                    boolean ltr = sel.isLtr();
                    long selection = sel.selection;
                    // In left-to-right text a selection 3..8 collapses to 8, and in right-to-left
                    // text it collapses to 3.
                    if (ltr) {
                        int end = TextSpan.max(selection);
                        sel.setSelection(end, end);
                        return unit;
                    }
                    int start = TextSpan.min(selection);
                    sel.setSelection(start, start);
                    return unit;
                }
                break;
            // Word-left goes to the previous word boundary in left-to-right text and to the next
            // boundary otherwise, because leftward on screen runs the other way through the string
            // in right-to-left text.
            case 2: {
                PositionCache cache = sel.positionCache;
                cache.cachedX = null;
                AnnotatedText annotated = sel.annotatedText;
                String text = annotated.text;
                String sameText = annotated.text;
                if (text.length() > 0) {
                    if (sel.isLtr()) {
                        cache.cachedX = null;
                        if (sameText.length() > 0) {
                            Number offset = sel.previousWordOffset();
                            // A null offset means no boundary was found. The caret is left where
                            // it is and the case breaks.
                            if (offset != null) {
                                int value = offset.intValue();
                                sel.setSelection(value, value);
                                return unit;
                            }
                        }
                        break;
                    }
                    cache.cachedX = null;
                    if (sameText.length() > 0) {
                        Number offset = sel.nextWordOffset();
                        if (offset != null) {
                            int value = offset.intValue();
                            sel.setSelection(value, value);
                            return unit;
                        }
                    }
                }
                break;
            }
            // Word-right mirrors case 2: the next boundary in left-to-right text and the previous
            // boundary in right-to-left text.
            case 3: {
                PositionCache cache = sel.positionCache;
                cache.cachedX = null;
                AnnotatedText annotated = sel.annotatedText;
                String text = annotated.text;
                String sameText = annotated.text;
                if (text.length() > 0) {
                    if (sel.isLtr()) {
                        cache.cachedX = null;
                        if (sameText.length() > 0) {
                            Number offset = sel.nextWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                sel.setSelection(value, value);
                                return unit;
                            }
                        }
                        break;
                    }
                    cache.cachedX = null;
                    if (sameText.length() > 0) {
                        Number offset = sel.previousWordOffset();
                        if (offset != null) {
                            int value = offset.intValue();
                            sel.setSelection(value, value);
                            return unit;
                        }
                    }
                }
                break;
            }
            // Paragraph and line-edge moves delegate fully to the selection state. Here they make
            // no empty-text check of their own.
            case 4:
                sel.moveToNextParagraph();
                return unit;
            case 5:
                sel.moveToPreviousParagraph();
                return unit;
            case 6:
                sel.moveCursorToLineStart();
                return unit;
            case 7:
                sel.moveCursorToLineEnd();
                return unit;
            // Line-left maps to line start in left-to-right text and to line end otherwise. Case 9
            // swaps the two.
            case 8:
                sel.positionCache.cachedX = null;
                if (sel.annotatedText.text.length() > 0) {
                    if (sel.isLtr()) {
                        sel.moveCursorToLineStart();
                        return unit;
                    }
                    sel.moveCursorToLineEnd();
                    return unit;
                }
                break;
            case 9:
                sel.positionCache.cachedX = null;
                if (sel.annotatedText.text.length() > 0) {
                    if (sel.isLtr()) {
                        sel.moveCursorToLineEnd();
                        return unit;
                    }
                    sel.moveCursorToLineStart();
                    return unit;
                }
                break;
            // Moving up one line needs a layout result, because the target offset comes from line
            // geometry. With no layout or with empty text, the caret stays where it is.
            case 10:
                if (sel.annotatedText.text.length() > 0) {
                    LayoutResult layout = sel.layoutResult;
                    if (layout != null) {
                        int offset = sel.lineVerticalOffset(layout, -1);
                        sel.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 11:
                if (sel.annotatedText.text.length() > 0) {
                    LayoutResult layout = sel.layoutResult;
                    if (layout != null) {
                        int offset = sel.lineVerticalOffset(layout, 1);
                        sel.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            // Ordinals 12 and 48 take no action here and return unit.
            case 12:
            case 48:
                break;
            // Page moves use the layout holder rather than the layout result. They pass -1 or 1 as
            // the direction, the same way the line cases do.
            case 13:
                if (sel.annotatedText.text.length() > 0) {
                    LayoutHolder holder = sel.layoutHolder;
                    if (holder != null) {
                        int offset = sel.pageVerticalOffset(holder, -1);
                        sel.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 14:
                if (sel.annotatedText.text.length() > 0) {
                    LayoutHolder holder = sel.layoutHolder;
                    if (holder != null) {
                        int offset = sel.pageVerticalOffset(holder, 1);
                        sel.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            // Jumps to offset 0. Case 16 jumps to the text length, just past the last character,
            // for example 12 for a 12-character string.
            case 15:
                sel.positionCache.cachedX = null;
                if (sel.annotatedText.text.length() > 0) {
                    sel.setSelection(0, 0);
                    return unit;
                }
                break;
            case 16: {
                sel.positionCache.cachedX = null;
                AnnotatedText annotated = sel.annotatedText;
                if (annotated.text.length() > 0) {
                    int length = annotated.text.length();
                    sel.setSelection(length, length);
                    return unit;
                }
                break;
            }
            // Clipboard commands go straight to the handler's selection manager. Copy is called
            // with false.
            case 17:
                handler.selectionManager.copy(false);
                return unit;
            case 18:
                handler.selectionManager.paste();
                return unit;
            case 19:
                handler.selectionManager.cut();
                return unit;
            // Deletion commands 20 to 25 differ only in the DeleteRangeLambda number. The edit
            // list returned by deleteIfSelectedOr is applied through the handler, and a null list
            // skips the edit.
            case 20: {
                List commands = sel.deleteIfSelectedOr(new DeleteRangeLambda(8));
                if (commands != null) {
                    handler.apply(commands);
                    return unit;
                }
                break;
            }
            case 21: {
                List commands = sel.deleteIfSelectedOr(new DeleteRangeLambda(9));
                if (commands != null) {
                    handler.apply(commands);
                    return unit;
                }
                break;
            }
            case 22: {
                List commands = sel.deleteIfSelectedOr(new DeleteRangeLambda(10));
                if (commands != null) {
                    handler.apply(commands);
                    return unit;
                }
                break;
            }
            case 23: {
                List commands = sel.deleteIfSelectedOr(new DeleteRangeLambda(11));
                if (commands != null) {
                    handler.apply(commands);
                    return unit;
                }
                break;
            }
            case 24: {
                List commands = sel.deleteIfSelectedOr(new DeleteRangeLambda(12));
                if (commands != null) {
                    handler.apply(commands);
                    return unit;
                }
                break;
            }
            case 25: {
                List commands = sel.deleteIfSelectedOr(new DeleteRangeLambda(13));
                if (commands != null) {
                    handler.apply(commands);
                    return unit;
                }
                break;
            }
            // Select all anchors at 0 and ends at the text length, for example 0..12 for 12
            // characters. Empty text leaves the selection unchanged.
            case 26: {
                sel.positionCache.cachedX = null;
                AnnotatedText annotated = sel.annotatedText;
                if (annotated.text.length() > 0) {
                    sel.setSelection(0, annotated.text.length());
                    return unit;
                }
                break;
            }
            // The selecting variants 27 to 42 perform the same move as their plain counterparts
            // and then call selectMovement. selectMovement runs even when the move was skipped
            // because of empty text or a missing layout.
            case 27:
                sel.moveCursorLeft();
                sel.selectMovement();
                return unit;
            case 28:
                sel.moveCursorRight();
                sel.selectMovement();
                return unit;
            case 29:
                if (sel.annotatedText.text.length() > 0) {
                    LayoutResult layout = sel.layoutResult;
                    if (layout != null) {
                        int offset = sel.lineVerticalOffset(layout, -1);
                        sel.setSelection(offset, offset);
                    }
                }
                // Runs whether or not the caret moved, unlike the plain up-line case, which breaks
                // without further action.
                sel.selectMovement();
                return unit;
            case 30:
                if (sel.annotatedText.text.length() > 0) {
                    LayoutResult layout = sel.layoutResult;
                    if (layout != null) {
                        int offset = sel.lineVerticalOffset(layout, 1);
                        sel.setSelection(offset, offset);
                    }
                }
                sel.selectMovement();
                return unit;
            case 31:
                if (sel.annotatedText.text.length() > 0) {
                    LayoutHolder holder = sel.layoutHolder;
                    if (holder != null) {
                        int offset = sel.pageVerticalOffset(holder, -1);
                        sel.setSelection(offset, offset);
                    }
                }
                sel.selectMovement();
                return unit;
            case 32:
                if (sel.annotatedText.text.length() > 0) {
                    LayoutHolder holder = sel.layoutHolder;
                    if (holder != null) {
                        int offset = sel.pageVerticalOffset(holder, 1);
                        sel.setSelection(offset, offset);
                    }
                }
                sel.selectMovement();
                return unit;
            // Selecting version of jump-to-start. cachedX is cleared and the offset is set before
            // selectMovement runs.
            case 33:
                sel.positionCache.cachedX = null;
                if (sel.annotatedText.text.length() > 0) {
                    sel.setSelection(0, 0);
                }
                sel.selectMovement();
                return unit;
            // Selecting version of jump-to-end, for example to offset 12 in a 12-character text,
            // followed by selectMovement.
            case 34: {
                sel.positionCache.cachedX = null;
                AnnotatedText annotated = sel.annotatedText;
                if (annotated.text.length() > 0) {
                    int length = annotated.text.length();
                    sel.setSelection(length, length);
                }
                sel.selectMovement();
                return unit;
            }
            // Selecting word-left. It uses the same direction choice as case 2, but a missing
            // boundary still reaches selectMovement instead of breaking out.
            case 35: {
                PositionCache cache = sel.positionCache;
                cache.cachedX = null;
                AnnotatedText annotated = sel.annotatedText;
                String text = annotated.text;
                String sameText = annotated.text;
                if (text.length() > 0) {
                    if (sel.isLtr()) {
                        cache.cachedX = null;
                        if (sameText.length() > 0) {
                            Number offset = sel.previousWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                sel.setSelection(value, value);
                            }
                        }
                    } else {
                        cache.cachedX = null;
                        if (sameText.length() > 0) {
                            Number offset = sel.nextWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                sel.setSelection(value, value);
                            }
                        }
                    }
                }
                sel.selectMovement();
                return unit;
            }
            // Selecting word-right, the direction mirror of case 35.
            case 36: {
                PositionCache cache = sel.positionCache;
                cache.cachedX = null;
                AnnotatedText annotated = sel.annotatedText;
                String text = annotated.text;
                String sameText = annotated.text;
                if (text.length() > 0) {
                    if (sel.isLtr()) {
                        cache.cachedX = null;
                        if (sameText.length() > 0) {
                            Number offset = sel.nextWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                sel.setSelection(value, value);
                            }
                        }
                    } else {
                        cache.cachedX = null;
                        if (sameText.length() > 0) {
                            Number offset = sel.previousWordOffset();
                            if (offset != null) {
                                int value = offset.intValue();
                                sel.setSelection(value, value);
                            }
                        }
                    }
                }
                sel.selectMovement();
                return unit;
            }
            case 37:
                sel.moveToNextParagraph();
                sel.selectMovement();
                return unit;
            case 38:
                sel.moveToPreviousParagraph();
                sel.selectMovement();
                return unit;
            case 39:
                sel.moveCursorToLineStart();
                sel.selectMovement();
                return unit;
            case 40:
                sel.moveCursorToLineEnd();
                sel.selectMovement();
                return unit;
            // Selecting line-left: line start in left-to-right text and line end otherwise, then
            // selectMovement in every path.
            case 41:
                sel.positionCache.cachedX = null;
                if (sel.annotatedText.text.length() > 0) {
                    if (sel.isLtr()) {
                        sel.moveCursorToLineStart();
                    } else {
                        sel.moveCursorToLineEnd();
                    }
                }
                sel.selectMovement();
                return unit;
            case 42:
                sel.positionCache.cachedX = null;
                if (sel.annotatedText.text.length() > 0) {
                    if (sel.isLtr()) {
                        sel.moveCursorToLineEnd();
                    } else {
                        sel.moveCursorToLineStart();
                    }
                }
                sel.selectMovement();
                return unit;
            // This ignores text direction and layout. On empty text it breaks without changing the
            // selection.
            case 43:
                sel.positionCache.cachedX = null;
                if (sel.annotatedText.text.length() > 0) {
                    long selection = sel.selection;
                    int baseIndex = TextSpan.baseIndex;
                    // Collapse the selection to its end (low 32 bits).
                    int end = (int) (selection & 0xffffffffL);
                    sel.setSelection(end, end);
                    return unit;
                }
                break;
            // In a multi-line field Enter commits a newline as a CommitText with argument 1. In a
            // single-line field the IME action runs instead, and its boolean result is stored in
            // consumed so the caller knows whether the key was used.
            case 44: {
                if (!handler.singleLine) {
                    handler.apply(CollectionsKt.listOf(new CommitText("\n", 1)));
                    return unit;
                }
                ImeActionRunner runner = handler.state.actionRunner;
                int imeAction = handler.imeAction;
                consumed.element = runner.owner.handler.performImeAction(imeAction);
                return unit;
            }
            // Tab inserts a tab character in multi-line fields. In a single-line field it is
            // reported as not consumed and the text is left untouched.
            case 45:
                if (!handler.singleLine) {
                    handler.apply(CollectionsKt.listOf(new CommitText("\t", 1)));
                    return unit;
                }
                consumed.element = false;
                return unit;
            case 46: {
                // Undo: record the current value, then step back one entry.
                handler.undoHistory.record(FieldValue.copy(sel.value, sel.annotatedText, sel.selection, 4));
                UndoHistory history = handler.undoHistory;
                EditNode top = history.undoStack;
                // Undo needs at least two entries. The top entry, which was just recorded, moves
                // to the redo stack, and the entry below it becomes the top and is restored. With
                // only one entry nothing changes and restored stays null.
                if (top != null) {
                    EditNode previous = (EditNode) top.next;
                    if (previous != null) {
                        history.undoStack = previous;
                        // storedChars drops by the removed entry's text length, for example from
                        // 40 to 28 when a 12-character entry leaves the undo stack.
                        history.storedChars -= ((FieldValue) top.value).annotatedText.text.length();
                        FieldValue undone = (FieldValue) top.value;
                        EditNode redo = history.redoStack;
                        history.redoStack = new EditNode(redo, undone);
                        restored = (FieldValue) previous.value;
                    }
                }
                // Only an actually restored value is passed to onValueChange. Otherwise the case
                // breaks and unit is returned.
                if (restored != null) {
                    handler.onValueChange.invoke(restored);
                    return unit;
                }
                break;
            }
            case 47: {
                // Redo: move the top redo entry back onto the undo stack.
                UndoHistory history = handler.undoHistory;
                // Pops the top redo entry and pushes it onto the undo stack, adding its text
                // length back to storedChars, for example 28 + 12 = 40. An empty redo stack
                // changes nothing.
                EditNode redo = history.redoStack;
                if (redo != null) {
                    history.redoStack = (EditNode) redo.next;
                    FieldValue redone = (FieldValue) redo.value;
                    EditNode undo = history.undoStack;
                    history.undoStack = new EditNode(undo, redone);
                    int storedChars = history.storedChars;
                    history.storedChars = redone.annotatedText.text.length() + storedChars;
                    restored = (FieldValue) redo.value;
                }
                if (restored != null) {
                    handler.onValueChange.invoke(restored);
                    return unit;
                }
                break;
            }
            // Reached for any ordinal without a case. It reports the unmatched branch through
            // Errors and returns null.
            default:
                Errors.noWhenBranchMatched();
                return null;
        }
        // Cases that break out (empty text, missing layout, no word boundary, no history to move)
        // end here and still return unit.
        return unit;
    }

    /**
     * Runs the branch selected by id. The argument's type is set by that branch: a drag state, a
     * field value, a Float delta, a draw scope, a Context, and so on. Most branches return
     * UnitValue.INSTANCE. Id 7 returns the built MapView, and id 8 returns a DisposeHandle on the
     * success path.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // Keeps a drag state inside its allowed range. If coerce changes the current value,
            // the clamped value is written to both states, the drag is marked inactive, its job is
            // cancelled, and consumed is set to true. A value already in range leaves everything,
            // including consumed, untouched.
            case 0: {
                ClampSpec clampSpec = (ClampSpec) this.first;
                ValueHolder valueHolder = (ValueHolder) this.second;
                Ref.BooleanRef consumed = (Ref.BooleanRef) this.third;
                DragState dragState = (DragState) obj;
                StateSync.sync(dragState, clampSpec.state);
                ObservableValue current = dragState.value;
                Object coerced = clampSpec.coerce(current.getValue());
                if (!Common.areEqual(coerced, current.getValue())) {
                    clampSpec.state.value.setValue(coerced);
                    valueHolder.value.setValue(coerced);
                    dragState.active.setValue(Boolean.FALSE);
                    dragState.job.cancel();
                    consumed.element = true;
                }
                return UnitValue.INSTANCE;
            }
            // Stores the full field value, then mirrors its text into a separate string state.
            // onTextChange fires only when the text differs from the previously stored string, so
            // changes that only move the selection are not reported.
            case 1: {
                Function1<Object, Object> onTextChange = (Function1<Object, Object>) this.first;
                StateHolder valueState = (StateHolder) this.second;
                StateHolder textState = (StateHolder) this.third;
                FieldValue fieldValue = (FieldValue) obj;
                valueState.setValue(fieldValue);
                // The comparison must happen before textState is overwritten. Otherwise it would
                // always compare the new text with itself.
                boolean unchanged = Common.areEqual((String) textState.getValue(), fieldValue.annotatedText.text);
                AnnotatedText annotated = fieldValue.annotatedText;
                textState.setValue(annotated.text);
                if (!unchanged) {
                    onTextChange.invoke(annotated.text);
                }
                return UnitValue.INSTANCE;
            }
            // Forwards one animation frame's scroll delta to the scrolling scope. If the scope
            // consumed less than was offered, the animation task is cancelled.
            case 2: {
                ScrollSettings settings = (ScrollSettings) this.first;
                CancellableTask task = (CancellableTask) this.second;
                ScrollingScope scrollingScope = (ScrollingScope) this.third;
                float delta = (Float) obj;
                float sign;
                // The sign is applied on the way in and again on the consumed result, so both
                // values are in the caller's units. With reverseDirection false and a delta of 10,
                // -10 is dispatched, and if the scope consumes -4 the result is 4.
                if (settings.reverseDirection) {
                    sign = 1.0f;
                } else {
                    sign = -1.0f;
                }
                float scaled = sign * delta;
                ScrollLogic logic = settings.scrollLogic;
                long offset = logic.reverseIfNeeded(logic.toOffset(scaled));
                ScrollLogic scopeLogic = scrollingScope.logic;
                float consumedDelta = logic.toFloat(logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.scrollScope, offset, 1))) * sign;
                // Comparing magnitudes works the same in either direction. A consumed amount of 4
                // against 10 cancels the task with a message showing both numbers, while a full 10
                // lets the animation continue.
                if (Math.abs(consumedDelta) < Math.abs(delta)) {
                    CancellationException cancellationException = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumedDelta + " < " + delta + ")");
                    // Sets the cause to null explicitly, so Java's one-time initCause cannot
                    // attach a different cause later.
                    cancellationException.initCause(null);
                    task.cancel(cancellationException);
                }
                return UnitValue.INSTANCE;
            }
            // Draws a text field's content: at most one highlight under the text, then the
            // paragraphs, clipped when the text overflows its layout.
            case 3: {
                TextFieldState fieldState = (TextFieldState) this.first;
                long selection = ((FieldValue) this.second).selection;
                OffsetMap offsetMap = (OffsetMap) this.third;
                DrawingScope drawingScope = (DrawingScope) obj;
                // Without a layout there are no positions to draw at, so nothing is drawn for this
                // frame.
                LayoutHolder layoutHolder = fieldState.getLayoutHolder();
                if (layoutHolder == null) {
                    return UnitValue.INSTANCE;
                }
                CanvasHandle canvas = drawingScope.getDrawContext().getCanvas();
                long previewRange = ((TextSpan) fieldState.previewRange.getValue()).packedValue;
                long deletionRange = ((TextSpan) fieldState.deletionPreviewRange.getValue()).packedValue;
                LayoutResult layout = layoutHolder.layout;
                ParagraphLayout paragraphs = layout.paragraphs;
                LayoutInput input = layout.input;
                PaintHandle paint = fieldState.highlightPaint;
                long selectionColor = fieldState.selectionColor;
                // Only one highlight is drawn, chosen in priority order. A non-empty preview range
                // uses the selection color. Failing that, a deletion preview uses the text color
                // at one fifth of its alpha. Failing that, the field's own selection uses the
                // selection color.
                if (!TextSpan.isCollapsed(previewRange)) {
                    paint.setColor(selectionColor);
                    // Range offsets refer to the original text and are mapped through offsetMap
                    // into the transformed text that the layout was built from. A range that maps
                    // to zero width draws nothing.
                    int start = offsetMap.originalToTransformed(TextSpan.min(previewRange));
                    int end = offsetMap.originalToTransformed(TextSpan.max(previewRange));
                    if (start != end) {
                        canvas.drawPath(layout.getPathForRange(start, end), paint);
                    }
                } else if (!TextSpan.isCollapsed(deletionRange)) {
                    long textColor = input.style.getColor();
                    ColorValue color = new ColorValue(textColor);
                    // 16 marks an unspecified color
                    if (textColor == 16L) {
                        color = null;
                    }
                    long baseColor;
                    if (color != null) {
                        baseColor = color.value;
                    } else {
                        baseColor = ColorValue.UNSPECIFIED;
                    }
                    // For example, a text color with alpha 1.0 gives a deletion highlight with
                    // alpha 0.2. An unspecified text color falls back to ColorValue.UNSPECIFIED
                    // before scaling.
                    paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2f, baseColor));
                    int start = offsetMap.originalToTransformed(TextSpan.min(deletionRange));
                    int end = offsetMap.originalToTransformed(TextSpan.max(deletionRange));
                    if (start != end) {
                        canvas.drawPath(layout.getPathForRange(start, end), paint);
                    }
                } else if (!TextSpan.isCollapsed(selection)) {
                    paint.setColor(selectionColor);
                    int start = offsetMap.originalToTransformed(TextSpan.min(selection));
                    int end = offsetMap.originalToTransformed(TextSpan.max(selection));
                    if (start != end) {
                        canvas.drawPath(layout.getPathForRange(start, end), paint);
                    }
                }
                long layoutSize = layout.size;
                ParagraphLayout measured = layout.paragraphs;
                // Clip when the text overflows its layout bounds, unless overflow is visible.
                boolean clip = ((int) (layoutSize >> 32) < measured.width || measured.didExceedMaxLines
                        || (int) (layoutSize & 0xffffffffL) < measured.height) && input.overflow != 3;
                // The layout size packs the width in its high 32 bits and the height in its low 32
                // bits. The clip rectangle starts at offset 0 and covers that packed size.
                if (clip) {
                    long clipSize = layout.size;
                    long widthBits = Float.floatToRawIntBits((int) (clipSize >> 32));
                    RectBounds bounds = RectUtil.fromOffsetAndSize(0L,
                            Float.floatToRawIntBits((int) (clipSize & 0xffffffffL)) & 0xffffffffL | widthBits << 32);
                    // The canvas is saved only when clipping. The restores below are guarded by
                    // the same flag, so save and restore stay balanced.
                    canvas.save();
                    CanvasHandle.clipToRect(canvas, bounds);
                }
                StyleSpec styleSpec = input.style.spanStyle;
                TextDecor decorationValue = styleSpec.decoration;
                ForegroundStyle foreground = styleSpec.foreground;
                // A missing decoration, shadow or draw style falls back to NONE, NONE or fill
                // before any paragraph is painted.
                TextDecor decoration = decorationValue == null ? TextDecor.NONE : decorationValue;
                ShadowStyle shadowValue = styleSpec.shadow;
                ShadowStyle shadow = shadowValue == null ? ShadowStyle.NONE : shadowValue;
                PaintStyle drawStyleValue = styleSpec.drawStyle;
                PaintStyle drawStyle = drawStyleValue == null ? FillPaintStyle.INSTANCE : drawStyleValue;
                try {
                    BrushSpec brush = foreground.getBrush();
                    UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                    // A brush foreground paints all paragraphs in one call with the foreground's
                    // alpha, or 1.0 when the foreground is unspecified. Otherwise each paragraph
                    // paints in a solid color, and the canvas moves down by that paragraph's
                    // height so the next one is drawn below it. The surrounding save and restore
                    // undo that accumulated translation.
                    if (brush != null) {
                        ParagraphLayout.paintBrush(paragraphs, canvas, brush, foreground != unspecified ? foreground.getAlpha() : 1.0f, shadow, decoration, drawStyle);
                    } else {
                        long color = foreground != unspecified ? foreground.getColor() : ColorValue.UNSPECIFIED;
                        canvas.save();
                        ArrayList infos = paragraphs.paragraphInfos;
                        int size = infos.size();
                        for (int i = 0; i < size; i++) {
                            ParagraphEntry entry = (ParagraphEntry) infos.get(i);
                            entry.paragraph.paint(canvas, color, shadow, decoration, drawStyle);
                            canvas.translate(0.0f, entry.paragraph.getHeight());
                        }
                        canvas.restore();
                    }
                } catch (Throwable th) {
                    // On failure the clip save is undone before the exception is rethrown, so the
                    // canvas is not left clipped.
                    if (clip) {
                        canvas.restore();
                    }
                    throw th;
                }
                if (clip) {
                    canvas.restore();
                }
                return UnitValue.INSTANCE;
            }
            // Converts menu model entries into builder items, in order. Labeled entries get a
            // label, an icon only when iconAttr is nonzero, and a click bound to the controller.
            // Classifier entries are added only on API 28 or later with a non-null context.
            // Dividers add the shared divider, and other entry types are skipped.
            case 4: {
                MenuModel menuModel = (MenuModel) this.first;
                Context context = (Context) this.second;
                MenuController controller = (MenuController) this.third;
                MenuBuilder builder = (MenuBuilder) obj;
                List items = menuModel.items;
                int itemCount = items.size();
                for (int i = 0; i < itemCount; i++) {
                    MenuEntry entry = (MenuEntry) items.get(i);
                    if (entry instanceof LabeledMenuEntry) {
                        LabeledMenuEntry labeled = (LabeledMenuEntry) entry;
                        LabelLambda label = new LabelLambda(4, labeled);
                        ComposableBody icon = null;
                        if (labeled.iconAttr != 0) {
                            IconLambda iconLambda = new IconLambda(0, labeled);
                            icon = new ComposableBody(-1930700965, iconLambda, true);
                        }
                        MenuBuilder.addItem(builder, label, icon, new BoundLambda(labeled, 7, controller), 6);
                    } else if (entry instanceof ClassifierMenuEntry) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            ClassifierMenuEntry classifierEntry = (ClassifierMenuEntry) entry;
                            if (context != null) {
                                int actionIndex = classifierEntry.actionIndex;
                                TextClassification textClassification = classifierEntry.classification;
                                // A non-negative actionIndex selects one RemoteAction from the
                                // classification. Index 0 always gets an icon, and later actions
                                // get one only when shouldShowIcon is true. A negative index
                                // builds the item from the classification itself, with its icon if
                                // it has one.
                                if (actionIndex >= 0) {
                                    RemoteAction action = (RemoteAction) textClassification.getActions().get(actionIndex);
                                    boolean isFirst = actionIndex == 0;
                                    LabelLambda label = new LabelLambda(18, action);
                                    ComposableBody icon = (isFirst || action.shouldShowIcon()) ? new ComposableBody(-1261173016, new IconLambda(3, action), true) : null;
                                    MenuBuilder.addItem(builder, label, icon, new ActionLambda(29, action), 6);
                                } else {
                                    LabelLambda label = new LabelLambda(17, textClassification);
                                    Drawable drawable = textClassification.getIcon();
                                    ComposableBody icon = null;
                                    if (drawable != null) {
                                        IconLambda iconLambda = new IconLambda(2, drawable);
                                        icon = new ComposableBody(-1123224187, iconLambda, true);
                                    }
                                    MenuBuilder.addItem(builder, label, icon, new BoundLambda(context, 20, textClassification), 6);
                                }
                            }
                        }
                    } else if (entry instanceof MenuDivider) {
                        builder.entries.add(MenuEntries.DIVIDER);
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Runs every observer from both lists within one span in which scope.observing is
            // true, clears the flag, and only then reads the state's value.
            case 5: {
                ReadableState readableState = (StateHolder) this.first;
                ArrayList list = (ArrayList) this.second;
                List list2 = (List) this.third;
                ObservationScope scope = (ObservationScope) obj;
                scope.observing = true;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((ScopeObserver) list.get(i)).observe(scope);
                }
                int size2 = list2.size();
                for (int i = 0; i < size2; i++) {
                    ((ScopeObserver) list2.get(i)).observe(scope);
                }
                scope.observing = false;
                readableState.getValue();
                return UnitValue.INSTANCE;
            }
            // When the provided size has a positive width, the content is drawn clipped to the
            // aligned box, widened by a gap on each side and limited to the draw area. A zero or
            // negative width draws the content unclipped.
            case 6: {
                SizeProvider sizeProvider = (SizeProvider) this.first;
                Padding padding = (Padding) this.second;
                Aligner aligner = (Aligner) this.third;
                OutlineDrawScope scope = (OutlineDrawScope) obj;
                long size = ((PackedSize) sizeProvider.get()).packed;
                float width = Float.intBitsToFloat((int) (size >> 32));
                if (width > 0.0f) {
                    // The gap is 4 units converted to pixels by the scope, so its pixel size
                    // follows the scope's density.
                    float gap = scope.toPx(4.0f);
                    DrawParams params = scope.drawParams;
                    float startPx = scope.toPx(padding.calculateLeft(scope.getLayoutDirection()));
                    float endPx = scope.toPx(padding.calculateRight(scope.getLayoutDirection()));
                    // The left edge comes from aligning the rounded width inside the draw width
                    // minus both paddings, then adding the start padding. For example, with a draw
                    // width of 300 and paddings of 16, the aligner places a width of 100 within
                    // 268, and its result plus 16 is the left edge.
                    float left = aligner.align(MathKt.roundToInt(width),
                            MathKt.roundToInt(Float.intBitsToFloat((int) (params.getSize() >> 32)) - startPx - endPx), scope.getLayoutDirection())
                            + startPx;
                    float halfWidth = width / 2.0f;
                    float center = left + halfWidth;
                    float clipLeft = center - halfWidth - gap;
                    // The clip is the box widened by the gap on both sides and kept within 0 to
                    // the draw width. With left 100, width 100 and gap 8, the center is 150 and
                    // the clip spans 92 to 208.
                    float clipStart = clipLeft < 0.0f ? 0.0f : clipLeft;
                    float clipRight = center + halfWidth + gap;
                    float totalWidth = Float.intBitsToFloat((int) (params.getSize() >> 32));
                    float clipEnd = clipRight > totalWidth ? totalWidth : clipRight;
                    float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
                    // The vertical clip is centered on y = 0, for example -10 to 10 for a height
                    // of 20.
                    float top = -height / 2.0f;
                    float bottom = height / 2.0f;
                    DrawContextImpl drawContext = params.drawContext;
                    long savedSize = drawContext.getSize();
                    // The save here is undone in the finally block, which also resets the saved
                    // draw size, even if clipRect or drawContent throws.
                    drawContext.getCanvas().save();
                    try {
                        ((DrawContextImpl) ((TransformHolder) drawContext.transform).context).getCanvas().clipRect(clipStart, top, clipEnd, bottom, 0);
                        scope.drawContent();
                    } finally {
                        DrawRestore.restore(drawContext, savedSize);
                    }
                } else {
                    scope.drawContent();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                StateHolder mapState = (StateHolder) this.first;
                List routePoints = (List) this.second;
                List waypoints = (List) this.third;
                Context context = (Context) obj;
                MapView mapView = new MapView(context);
                // The map is stored before it is configured, so the state holds the same instance
                // that this branch returns.
                mapState.setValue(mapView);
                mapView.setTileSource(MapTiles.TOPO);
                mapView.setMultiTouchControls(true);
                List<Overlay> overlays = mapView.getOverlays();
                CopyrightOverlay copyrightOverlay = new CopyrightOverlay(context);
                copyrightOverlay.setCopyrightNotice("© OpenStreetMap contributors, SRTM | © OpenTopoMap (CC-BY-SA)");
                overlays.add(copyrightOverlay);
                // The route polyline is added only when points exist, with a fixed color parsed
                // from a hex string and a stroke width of 10.
                if (!routePoints.isEmpty()) {
                    Polyline polyline = new Polyline(mapView);
                    polyline.setPoints(routePoints);
                    polyline.getOutlinePaint().setColor(Color.parseColor("#D32F2F"));
                    polyline.getOutlinePaint().setStrokeWidth(10.0f);
                    mapView.getOverlays().add(polyline);
                }
                Iterator it = waypoints.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    // The counter can only go negative if it overflows past Integer.MAX_VALUE.
                    // throwIndexOverflow handles that case, and the throw null after it is never
                    // reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Waypoint waypoint = (Waypoint) next;
                    Marker marker = new Marker(mapView);
                    marker.setPosition(new GeoPoint(waypoint.lat, waypoint.lon));
                    marker.setTitle(waypoint.label);
                    // Anchors the marker icon at its horizontal center and bottom edge, so the
                    // icon's base sits on the coordinate.
                    marker.setAnchor(0.5f, 1.0f);
                    // The first waypoint gets the start icon, the last gets the end icon, and the
                    // ones between keep the marker default. With a single waypoint, index 0 is
                    // also the last, and the start branch wins.
                    if (index == 0) {
                        marker.setIcon(context.getDrawable(R.drawable.ic_wp_start));
                    } else if (index == waypoints.size() - 1) {
                        marker.setIcon(context.getDrawable(R.drawable.ic_wp_end));
                    }
                    mapView.getOverlays().add(marker);
                    index = nextIndex;
                }
                // With a route, framing waits for the first layout through ZoomToRouteListener.
                // Without a route, the map is centered at zoom 14 on the first waypoint, or on a
                // fixed fallback coordinate when there are no waypoints.
                if (!routePoints.isEmpty()) {
                    mapView.addOnFirstLayoutListener(new ZoomToRouteListener(routePoints, mapView));
                } else {
                    Waypoint firstWaypoint = (Waypoint) CollectionsKt.firstOrNull(waypoints);
                    GeoPoint geoPoint = firstWaypoint != null ? new GeoPoint(firstWaypoint.lat, firstWaypoint.lon) : new GeoPoint(51.1657, 10.4515);
                    mapView.getController().setZoom(14.0d);
                    mapView.getController().setCenter(geoPoint);
                }
                return mapView;
            }
            // Registers a holder under the key in second. An unused key first drops any saved
            // state for that key, then stores the holder and returns a DisposeHandle built from
            // the registry, key and holder. A key that is already registered is reported through
            // throwIllegalArgument.
            case 8: {
                StateRegistry stateRegistry = (StateRegistry) this.first;
                RegistryHolder registryHolder = (RegistryHolder) this.third;
                DisposableScope disposableScope = (DisposableScope) obj;
                KeyedMap registries = stateRegistry.registries;
                if (!registries.containsKey(this.second)) {
                    stateRegistry.savedStates.remove(this.second);
                    registries.set(this.second, registryHolder);
                    return new DisposeHandle(stateRegistry, this.second, registryHolder, 2);
                }
                Errors.throwIllegalArgument("Key ", this.second, " was used multiple times ");
                return null;
            }
            // Extends a mouse-drag selection only when the manager is enabled, the text is
            // non-empty, and a text field state with a layout exists. In that case the pointer
            // event is consumed and consumed is set to true; otherwise the event is left
            // unconsumed.
            case 9: {
                MouseDragObserver dragObserver = (MouseDragObserver) this.first;
                SelectionMode selectionMode = (SelectionMode) this.second;
                Ref.BooleanRef consumed = (Ref.BooleanRef) this.third;
                PointerInput pointerInput = (PointerInput) obj;
                long position = pointerInput.position;
                SelectionManager manager = (SelectionManager) dragObserver.manager;
                TextFieldState fieldState;
                if (manager.isEnabled() && manager.getValue().annotatedText.text.length() != 0
                        && (fieldState = manager.state) != null && fieldState.getLayoutHolder() != null) {
                    dragObserver.updateSelection(manager.getValue(), position, false, selectionMode);
                    pointerInput.consume();
                    consumed.element = true;
                }
                return UnitValue.INSTANCE;
            }
            // Replaces the text of the current editor state with the incoming string through
            // EditorState.copy, hands the copy to the model, and then sets the edited flag to
            // true.
            case 10: {
                EditorModel editorModel = (EditorModel) this.first;
                ReadableState editorState = (StateHolder) this.second;
                StateHolder editedState = (StateHolder) this.third;
                String str = (String) obj;
                editorModel.updateState(EditorState.copy((EditorState) editorState.getValue(), null, str, null, null, null, false, false, 125));
                editedState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
            // Applies the edit commands to the edit buffer. If an input session is open it
            // receives the result first, and only then is the new value reported to onValueChange.
            case 11: {
                EditNode editNode = (EditNode) this.first;
                Function1<Object, Object> onValueChange = (Function1<Object, Object>) this.second;
                Ref.ObjectRef sessionHolder = (Ref.ObjectRef) this.third;
                List commands = (List) obj;
                InputSession session = (InputSession) sessionHolder.element;
                FieldValue newValue = editNode.apply(commands);
                if (session != null) {
                    session.updateState(null, newValue);
                }
                onValueChange.invoke(newValue);
                return UnitValue.INSTANCE;
            }
            // Id 12 delegates to applyKeyCommand, which casts the three fields to a command, a
            // handler and a consumed flag.
            case 12:
                return applyKeyCommand(obj);
            // Builds the text selection context menu between two dividers. Cut, copy, paste,
            // select all and autofill are each added only when their condition holds, and they
            // appear in that order.
            default: {
                SelectionManager manager = (SelectionManager) this.first;
                CoroutineHost host = (CoroutineHost) this.second;
                Context context = (Context) this.third;
                MenuScope menuScope = (MenuScope) obj;
                ItemList itemList = menuScope.items;
                ItemList itemList2 = menuScope.items;
                MenuDivider divider = MenuDivider.INSTANCE;
                itemList.add(divider);
                MenuItemType cutAutofill = MenuItemType.Autofill;
                // Cut needs a non-empty selection, an editable field, a transformation that is not
                // PasswordTransformation, and a clipboard. Copy needs the same except editability.
                // Paste needs editability, clipboard content and a clipboard.
                boolean canCut = !TextSpan.isCollapsed(manager.getValue().selection) && manager.isEditable() && !(manager.visualTransformation instanceof PasswordTransformation) && manager.clipboard != null;
                // Each clipboard action is wrapped in a BoundLambda with the coroutine host and
                // then in a click handler. The handlers are built even when the item itself is
                // skipped.
                ClipboardAction cutAction = new ClipboardAction(manager, null, 1);
                BoundLambda cutLaunch = new BoundLambda(host, 21, cutAction);
                Resources resources = context.getResources();
                MenuClickLambda cutClick = new MenuClickLambda(cutLaunch, 29, null);
                if (canCut) {
                    Object cutKey = Common.CUT_KEY;
                    String label = resources.getString(android.R.string.cut);
                    itemList2.add(new LabeledMenuEntry(cutKey, label, android.R.attr.actionModeCutDrawable, cutClick));
                }
                MenuItemType copyAutofill = MenuItemType.Autofill;
                boolean canCopy = !TextSpan.isCollapsed(manager.getValue().selection) && !(manager.visualTransformation instanceof PasswordTransformation) && manager.clipboard != null;
                ClipboardAction copyAction = new ClipboardAction(manager, null, 2);
                BoundLambda copyLaunch = new BoundLambda(host, 21, copyAction);
                Resources resources2 = context.getResources();
                MenuClickLambda copyClick = new MenuClickLambda(copyLaunch, 29, null);
                if (canCopy) {
                    Object copyKey = Common.COPY_KEY;
                    String label = resources2.getString(android.R.string.copy);
                    itemList2.add(new LabeledMenuEntry(copyKey, label, android.R.attr.actionModeCopyDrawable, copyClick));
                }
                MenuItemType pasteAutofill = MenuItemType.Autofill;
                boolean canPaste = manager.isEditable() && ((Boolean) manager.hasClipContent.getValue()).booleanValue() && manager.clipboard != null;
                ClipboardAction pasteAction = new ClipboardAction(manager, null, 3);
                BoundLambda pasteLaunch = new BoundLambda(host, 21, pasteAction);
                Resources resources3 = context.getResources();
                MenuClickLambda pasteClick = new MenuClickLambda(pasteLaunch, 29, null);
                if (canPaste) {
                    Object pasteKey = Common.PASTE_KEY;
                    String label = resources3.getString(android.R.string.paste);
                    itemList2.add(new LabeledMenuEntry(pasteKey, label, android.R.attr.actionModePasteDrawable, pasteClick));
                }
                MenuItemType selectAllAutofill = MenuItemType.Autofill;
                // Select all is offered when the selection does not already cover the whole text.
                // A 3-character selection in 12 characters shows it, a 12-character one does not,
                // and empty text with a collapsed selection hides it.
                boolean canSelectAll = TextSpan.length(manager.getValue().selection) != manager.getValue().annotatedText.text.length();
                SelectionLambda selectAllAfter = new SelectionLambda(manager, 0);
                SelectionLambda selectAllAction = new SelectionLambda(manager, 1);
                Resources resources4 = context.getResources();
                // Unlike the other items, select all passes a second SelectionLambda (variant 0)
                // to its click handler instead of null.
                MenuClickLambda selectAllClick = new MenuClickLambda(selectAllAction, 29, selectAllAfter);
                if (canSelectAll) {
                    Object selectAllKey = Common.SELECT_ALL_KEY;
                    String label = resources4.getString(android.R.string.selectAll);
                    itemList2.add(new LabeledMenuEntry(selectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick));
                }
                MenuItemType autofill = MenuItemType.Autofill;
                // Autofill is offered only in an editable field with a collapsed selection. Its
                // key, label resource and icon attribute come from the Autofill item type.
                boolean canAutofill = manager.isEditable() && TextSpan.isCollapsed(manager.getValue().selection);
                SelectionLambda autofillAction = new SelectionLambda(manager, 2);
                Resources resources5 = context.getResources();
                MenuClickLambda autofillClick = new MenuClickLambda(autofillAction, 29, null);
                if (canAutofill) {
                    Object autofillKey = autofill.key;
                    String label = resources5.getString(autofill.labelRes);
                    int iconAttr = autofill.iconAttr;
                    itemList2.add(new LabeledMenuEntry(autofillKey, label, iconAttr, autofillClick));
                }
                // The same divider instance that opened the list also closes it.
                itemList2.add(divider);
                return UnitValue.INSTANCE;
            }
        }
    }
}

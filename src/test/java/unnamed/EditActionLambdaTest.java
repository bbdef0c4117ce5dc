/*
 * Checks key-command editing through KeyInputHandler and SelectionManager, and many bodies of
 * EditActionLambda, each built from a different set of arguments. Robolectric supplies the Android
 * context, views, drawables, paint and clipboard inside a JVM test. The helpers build a FieldValue
 * from text and a packed selection, and give it a TextLayoutState with laid-out text. They then
 * feed KeyCommands through a fresh handler and read back the manager's value. The remaining cases
 * each build the inputs that one lambda body reads and assert on what it writes back or draws.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.KeyCommand.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.*;
import android.text.TextPaint;

import io.github.briberex.bikerouteplanner.data.Waypoint;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.*;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditActionLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Start comes first and end second, so sel(7, 0) is a selection reversed toward the text
     * start.
     */
    private static long sel(int start, int end) {
        return PackedRanges.of(start, end);
    }

    private static FieldValue value(String text, long selection) {
        return new FieldValue(new AnnotatedText(text), selection);
    }

    private static TextLayoutState layout(String text, int height) {
        TextLayoutState state = new TextLayoutState();
        // The size packs width into the high 32 bits and height into the low ones. With height 40,
        // (100L << 32) | 40 gives 100 by 40.
        state.layout = new LayoutResultProxy(new LayoutResult(new LayoutInput(text, null, 9, 0), (100L << 32) | height));
        return state;
    }

    // A fresh field's selection or text after key commands.
    private static long at(String text, long selection, KeyCommand... commands) {
        return keys(text, selection, commands).selection;
    }

    private static String edit(String text, long selection, KeyCommand... commands) {
        return keys(text, selection, commands).annotatedText.text;
    }

    /**
     * The value callback discards every update, so the returned value is whatever the manager
     * keeps for itself.
     */
    private static FieldValue keys(String text, long selection, KeyCommand... commands) {
        TextLayoutState state = layout(text, 40);
        SelectionManager manager = new SelectionManager(value(text, selection), state, v -> null);
        KeyInputHandler handler = new KeyInputHandler(state, manager, false, 0);
        for (KeyCommand command : commands) {
            handler.run(command);
        }
        return manager.getValue();
    }

    @Test
    public void jobE_routeMapShowsRouteAndWaypoints() {
        // Starts empty. Invoking the map body stores the MapView it creates here, as the next
        // assert checks by identity.
        MutableValueState mapState = new MutableValueState(null);
        List<GeoPoint> route = List.of(new GeoPoint(52.52, 13.40), new GeoPoint(52.50, 13.35), new GeoPoint(52.48, 13.30));
        List<Waypoint> waypoints = List.of(new Waypoint(52.52, 13.40, "Start"), new Waypoint(52.50, 13.35, "Via"), new Waypoint(52.48, 13.30, "Ziel"));
        MapView map = (MapView) new EditActionLambda(mapState, route, waypoints, 7).invoke(context);
        assertSame(map, mapState.getValue());
        assertSame(MapTiles.TOPO, map.getTileProvider().getTileSource());
        // The route polyline sits at index 1, followed by one marker per waypoint at 2 to 4. The
        // first and last markers get GradientDrawable icons of different colours, while the middle
        // one does not.
        List<Overlay> overlays = map.getOverlays();
        assertEquals(route, ((Polyline) overlays.get(1)).getActualPoints());
        Drawable[] icons = {((Marker) overlays.get(2)).getIcon(), ((Marker) overlays.get(3)).getIcon(), ((Marker) overlays.get(4)).getIcon()};
        assertEquals(0xFF2E7D32, ((GradientDrawable) icons[0]).getColor().getDefaultColor());
        assertFalse(icons[1] instanceof GradientDrawable);
        assertEquals(0xFFC62828, ((GradientDrawable) icons[2]).getColor().getDefaultColor());

        // The map needs a size before its zoom and bounds mean anything. Once laid out at 400 by
        // 400, it has zoomed past 10 and still shows the route's last point.
        map.layout(0, 0, 400, 400);
        assertTrue(map.getZoomLevelDouble() > 10.0 && map.getBoundingBox().contains(route.get(2)));

        // With an empty route and only the waypoint at 52.50, the view falls back to zoom 14,
        // centred on that waypoint.
        MapView noRoute = (MapView) new EditActionLambda(mapState, List.of(), waypoints.subList(1, 2), 7).invoke(context);
        noRoute.layout(0, 0, 400, 400);
        assertEquals(14.0, noRoute.getZoomLevelDouble(), 0.0);
        assertEquals(52.50, noRoute.getMapCenter().getLatitude(), 1e-4);
    }

    @Test
    public void jobI_typingAndKeyCommandsReachTheEditor() {
        EditorModel model = new EditorModel(new EditorState("w1", "", null, null, null, false, true));
        MutableValueState edited = new MutableValueState(false);
        MutableValueState textState = new MutableValueState("");
        // The outer lambda stores each value's text in textState and passes it on to the inner
        // one. The inner one copies it into model.state and sets edited.
        Function1<Object, Object> onValue = new EditActionLambda(new EditActionLambda(model, model.state, edited, 10), new MutableValueState(null), textState, 1);
        TextLayoutState state = new TextLayoutState();
        SelectionManager manager = new SelectionManager(value("", 0L), state, onValue);
        KeyInputHandler handler = new KeyInputHandler(state, manager, false, 0);

        handler.apply(CollectionsKt.listOf(new CommitText("Berlin Mitte", 1)));
        EditorState typed = (EditorState) model.state.getValue();
        // The typed text reaches EditorState while its "w1" field is kept, and both its seventh
        // flag and the edited state turn true.
        assertEquals(List.of("Berlin Mitte", "w1", true, true), List.of(typed.text, typed.first, typed.seventh, edited.getValue()));

        // From the end at 12, LEFT_WORD lands on 7, the start of "Mitte". SELECT_LINE_START then
        // extends to 0 while keeping 7 as the anchor. Moving the selection alone does not replace
        // model.state.
        handler.run(LEFT_WORD);
        assertEquals(sel(7, 7), manager.value.selection);
        handler.run(SELECT_LINE_START);
        assertEquals(sel(7, 0), manager.value.selection);
        assertSame(typed, model.state.getValue());

        // With 7..0 selected, deleting removes the whole selection "Berlin " rather than one
        // character, which leaves "Mitte". UNDO restores the earlier text, and REDO applies the
        // deletion again.
        handler.run(DELETE_PREV_CHAR);
        assertEquals("Mitte", ((EditorState) model.state.getValue()).text);
        handler.run(UNDO);
        assertEquals("Berlin Mitte", textState.getValue());
        handler.run(REDO);
        assertEquals("Mitte", ((EditorState) model.state.getValue()).text);
    }

    @Test
    public void keyCommandsCollapseAndMoveByDirection() {
        // Right-to-left text. Left and right follow the visual direction, so they swap logical
        // meaning here.
        String rtl = "שלום עולם";
        // A selection of 2..5 collapses to the side the key points to: LEFT gives 2 and RIGHT
        // gives 5. In the right-to-left text LEFT gives 5 and RIGHT gives 2.
        assertEquals(sel(2, 2), at("abc def", sel(2, 5), LEFT_CHAR));
        assertEquals(sel(5, 5), at("abc def", sel(2, 5), RIGHT_CHAR));
        assertEquals(sel(5, 5), at(rtl, sel(2, 5), LEFT_CHAR));
        assertEquals(sel(2, 2), at(rtl, sel(2, 5), RIGHT_CHAR));

        // RIGHT_WORD from 0 stops at 3, the end of "one". In the right-to-left text LEFT_WORD from
        // the space at 4 goes on to 9, the end. At the end of "a, b" RIGHT_WORD stays at 4.
        assertEquals(sel(3, 3), at("one two  three", 0L, RIGHT_WORD));
        assertEquals(sel(9, 9), at(rtl, sel(4, 4), LEFT_WORD));
        assertEquals(sel(4, 4), at("a, b", sel(4, 4), RIGHT_WORD));
        // Two word extensions from 2 reach 3 and then 7, with the anchor held at 2.
        // SELECT_LEFT_WORD from 9, past the double space, reaches 4, the start of "two".
        assertEquals(sel(2, 7), at("one two  three", sel(2, 2), SELECT_RIGHT_WORD, SELECT_RIGHT_WORD));
        assertEquals(sel(9, 4), at("one two  three", sel(9, 9), SELECT_LEFT_WORD));

        // From column 3 the first DOWN clamps to the end of the one-character line at 6. The
        // second DOWN returns to column 3 on the last line, at 7 + 3 = 10, so the wanted column
        // outlasts the clamp.
        assertEquals(sel(10, 10), at("abcd\nx\nabcd", sel(3, 3), DOWN, DOWN));
        // From 4, inside "cdef" (offsets 3 to 7), NEXT_PARAGRAPH goes to 7, the end of that
        // paragraph, and not to the next one.
        assertEquals(sel(7, 7), at("ab\ncdef\ng", sel(4, 4), NEXT_PARAGRAPH));
    }

    @Test
    public void keyCommandsDeleteAndUndo() {
        // DELETE_PREV_WORD at 7 removes "two". DELETE_TO_LINE_END at 1 removes only "b" and stops
        // at the newline. DELETE_NEXT_CHAR over 3..1 removes the selection "bc". At the text end
        // it changes nothing.
        assertEquals("one ", edit("one two", sel(7, 7), DELETE_PREV_WORD));
        assertEquals("a\ncd", edit("ab\ncd", sel(1, 1), DELETE_TO_LINE_END));
        assertEquals("ad", edit("abcd", sel(3, 1), DELETE_NEXT_CHAR));
        assertEquals("ab", edit("ab", sel(2, 2), DELETE_NEXT_CHAR));

        TextLayoutState state = new TextLayoutState();
        List<Integer> actions = new ArrayList<>();
        // Records the IME action codes that the handler sends instead of editing.
        state.actionRunner = new ImeActionRunner(new ImeActionOwner(actions::add));
        SelectionManager manager = new SelectionManager(value("", 0L), state, v -> null);
        // Built with true and action 6: NEW_LINE is handled by sending action 6 rather than
        // inserting text, and TAB reports that it was not handled.
        KeyInputHandler single = new KeyInputHandler(state, manager, true, 6);
        assertTrue(single.run(NEW_LINE));
        assertFalse(single.run(TAB));
        assertEquals(List.of(6), actions);
        // UNDO with no history keeps the empty text. After "abc" is committed, UNDO returns to
        // empty with storedChars at 0. Two REDOs restore "abc" once, with storedChars at 3.
        single.run(UNDO);
        assertEquals("", manager.value.annotatedText.text);
        single.apply(CollectionsKt.listOf(new CommitText("abc", 1)));
        single.run(UNDO);
        assertEquals("", manager.value.annotatedText.text);
        assertEquals(0, single.undoHistory.storedChars);
        single.run(REDO);
        single.run(REDO);
        assertEquals("abc", manager.value.annotatedText.text);
        assertEquals(3, single.undoHistory.storedChars);
    }

    /**
     * Logs only path bounds, text and rectangle clips, so each draw body's order of these calls
     * can be compared as strings.
     */
    private static final class Recorder extends Canvas {
        final List<String> calls = new ArrayList<>();

        public void drawPath(Path path, Paint paint) {
            RectF r = new RectF();
            path.computeBounds(r, true);
            calls.add("path " + r.left + ".." + r.right);
        }

        public void drawText(String text, float x, float y, Paint paint) {
            calls.add("text " + text);
        }

        public boolean clipRect(float l, float t, float r, float b) {
            calls.add("clip " + l + "," + t + "," + r + "," + b);
            return true;
        }
    }

    @Test
    public void otherCasesAndClassesComputeFromTheirInputs() {
        CancellableTask task = new CancellableTask(JobKt.Job(null));
        ValueHolder holder = new ValueHolder(new MutableValueState(0));
        Ref.BooleanRef consumed = new Ref.BooleanRef();
        // The drag at 150 is clamped to the 0..100 range, so 100 is written to the holder. The
        // same call marks the event consumed and cancels the task's job.
        new EditActionLambda(new ClampSpec(new DragState(0, task), 0, 100), holder, consumed, 0).invoke(new DragState(150, task));
        assertEquals(100, holder.value.getValue());
        assertTrue(consumed.element && task.job.isCancelled());

        ScrollLogic logic = new ScrollLogic(true, false, 4.0f);
        task = new CancellableTask(JobKt.Job(null));
        // A scroll of -10 cancels the task and leaves 4.0 in the logic's scroll state.
        new EditActionLambda(new ScrollSettings(false, logic), new ScrollMarker(), task, new ScrollingScope(logic)).invoke(-10.0f);
        assertTrue(task.job.isCancelled() && logic.scrollScope.getValue().equals(4.0f));

        Recorder canvas = new Recorder();
        TextLayoutState field = new TextLayoutState();
        StyleSpec style = new StyleSpec(new ForegroundStyle(ColorValue.of(0xFF000000), null, 1.0f), null, null, null);
        field.layout = new LayoutResultProxy(new LayoutResult(new LayoutInput("hello\nworld", new TextStyle(style), 1, 0), (100L << 32) | 20));
        // The 1..3 highlight spans x 10 to 30, so each character is 10 wide in this layout. It is
        // drawn first, then the 100 by 20 layout bounds are clipped, and then the field's text
        // "hello" is drawn.
        new EditActionLambda(field, value("hello", sel(3, 1)), new OffsetMap(), 3).invoke(new DrawingScope(new DrawContextImpl(new CanvasHandle(canvas), 0L)));
        assertEquals(List.of("path 10.0..30.0", "clip 0.0,0.0,100.0,20.0", "text hello"), canvas.calls);

        canvas.calls.clear();
        new EditActionLambda(new SizeProvider() {
            public Object get() {
                return new PackedSize(PointValue.of(40f, 10f));
            }
        }, new Padding(20f, 0f), new Aligner(-1f), 6).invoke(new OutlineDrawScope(new DrawParams(new DrawContextImpl(new CanvasHandle(canvas), PointValue.of(200f, 50f))), 1f, 0, () -> canvas.calls.add("content")));
        // The clip is set before the content lambda runs, and the content runs once.
        assertEquals(List.of("clip 16.0,-5.0,64.0,5.0", "content"), canvas.calls);

        // Logs into the same recorder. The two earlier entries remain, so the observer's entry is
        // at index 2.
        ArrayList<ScopeObserver> observers = new ArrayList<>(List.of(new ScopeObserver(s -> canvas.calls.add("observed " + ((ObservationScope) s).observing))));
        ObservationScope scope = new ObservationScope();
        // Observers run while the scope reads observing, and the flag is false again once invoke
        // returns.
        new EditActionLambda(new MutableValueState(1), observers, List.of(), false).invoke(scope);
        assertEquals("observed true", canvas.calls.get(2));
        assertFalse(scope.observing);

        StateRegistry registry = new StateRegistry();
        registry.savedStates.put("k", "old");
        // Registering "k" takes away its saved entry. A second registration under the same key
        // fails with the message below, and disposing the handle empties the registries.
        DisposeHandle handle = (DisposeHandle) new EditActionLambda(registry, "k", new RegistryHolder(), 8).invoke(new DisposableScope());
        assertFalse(registry.savedStates.containsKey("k"));
        assertEquals("Key k was used multiple times ", assertThrows(IllegalArgumentException.class,
                () -> new EditActionLambda(registry, "k", new RegistryHolder(), 8).invoke(null)).getMessage());
        handle.dispose();
        assertTrue(registry.registries.isEmpty());

        SelectionManager mouse = new SelectionManager(value("hello world", 0L), layout("hello world", 20), v -> null);
        PointerInput pointer = new PointerInput(PointValue.of(42f, 5f));
        // At x 42, inside "hello" with 10-wide characters, Word mode selects the whole word 0..5
        // and consumes the pointer.
        new EditActionLambda(new MouseDragObserver(mouse), SelectionMode.Word, consumed, 9).invoke(pointer);
        assertTrue(pointer.consumed && mouse.value.selection == sel(0, 5));

        Ref.ObjectRef session = new Ref.ObjectRef();
        session.element = new InputSession();
        List changes = new ArrayList<>();
        // Committing "c" at the end of "ab" yields "abc". The very same FieldValue goes both to
        // the callback and into the session.
        new EditActionLambda(new EditNode(null, value("ab", sel(2, 2))), (Function1<Object, Object>) changes::add, session, 11).invoke(List.of(new CommitText("c", 1)));
        assertSame(((InputSession) session.element).value, changes.get(0));
        assertEquals("abc", ((FieldValue) changes.get(0)).annotatedText.text);

        SelectionDragListener listener = new SelectionDragListener(new FieldSelectionManager(value("hello world", sel(2, 2)), layout("hello world", 20), changes::add));
        listener.onDragStart(0L, SelectionMode.Character);
        listener.onDrag(PointValue.of(30f, 0f));
        // Index 1, because this list already holds the "abc" value from the previous case.
        assertEquals(sel(5, 5), ((FieldValue) changes.get(1)).selection);
        // The handle sits on its line's bottom edge: a still drag keeps the cursor on the first line
        List moved = new ArrayList<>();
        listener = new SelectionDragListener(new FieldSelectionManager(value("ab\ncd", sel(1, 1)), layout("ab\ncd", 40), moved::add));
        listener.onDragStart(0L, SelectionMode.Character);
        listener.onDrag(PointValue.of(0f, 0f));
        listener.onDrag(PointValue.of(10f, 0f));
        // Only one change is reported for the two drags, and it puts the cursor at 2, the end of
        // the first line.
        assertEquals(1, moved.size());
        assertEquals(sel(2, 2), ((FieldValue) moved.get(0)).selection);

        MenuController controller = new MenuController();
        MenuBuilder builder = new MenuBuilder();
        // Each entry becomes a list of label, a second field and a click action, and a divider
        // becomes MenuEntries.DIVIDER. Clicking runs the entry's action and leaves the controller
        // closed.
        new EditActionLambda(new MenuModel(List.of(new LabeledMenuEntry("k", "Label", 1, () -> changes.add("clicked")), MenuDivider.INSTANCE)), context, controller, 4).invoke(builder);
        List item = (List) builder.entries.get(0);
        ((Function0) item.get(2)).invoke();
        assertEquals(List.of("Label", "clicked", false, MenuEntries.DIVIDER), List.of(item.get(0), changes.get(2), controller.open, builder.entries.get(1)));

        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        SelectionManager menu = new SelectionManager(value("Bike route", sel(0, 4)), new TextLayoutState(), v -> null);
        menu.clipboard = new ClipboardSetter(new ClipboardHolder(clipboard));
        MenuScope items = new MenuScope();
        new EditActionLambda(menu, new CoroutineHost(), context, 13).invoke(items);
        List<Object> keys = new ArrayList<>();
        items.items.forEach(i -> keys.add(i instanceof LabeledMenuEntry ? ((LabeledMenuEntry) i).key : "-"));
        // With 0..4 selected, the menu holds cut, copy and select-all between two dividers.
        assertEquals(List.of("-", "cut", "copy", "selectAll", "-"), keys);
        ((LabeledMenuEntry) items.items.get(2)).onClick.invoke();
        assertEquals("Bike", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(sel(4, 4), menu.value.selection);
        menu.clipboard.setClip(null);
        assertFalse(clipboard.hasPrimaryClip());

        TextPaint paint = new TextPaint();
        // With these arguments the paint gets stroke style, width 3, a round join for 1 and a
        // square cap for 2. The fill style later sets the same paint back to FILL.
        new StrokeStyleSpan(new StrokeDrawStyle(3f, 5f, 1, 2)).updateDrawState(paint);
        assertEquals(List.of(Paint.Style.STROKE, 3f, Paint.Join.ROUND, Paint.Cap.SQUARE),
                List.of(paint.getStyle(), paint.getStrokeWidth(), paint.getStrokeJoin(), paint.getStrokeCap()));
        new StrokeStyleSpan(FillDrawStyle.INSTANCE).updateDrawState(paint);
        assertEquals(Paint.Style.FILL, paint.getStyle());
    }
}

package unnamed;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;

import io.github.briberex.bikerouteplanner.data.Waypoint;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditActionLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static long sel(int start, int end) {
        return PackedRanges.of(start, end);
    }

    private static FieldValue value(String text, long selection) {
        return new FieldValue(new AnnotatedText(text), selection);
    }

    private static TextLayoutState layout(String text, int height) {
        TextLayoutState state = new TextLayoutState();
        state.layout = new LayoutResultProxy(new LayoutResult(new LayoutInput(text, null, 9, 0), (100L << 32) | height));
        return state;
    }

    // Runs key commands on a fresh field and gives its value.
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
        MutableValueState mapState = new MutableValueState(null);
        List<GeoPoint> route = List.of(new GeoPoint(52.52, 13.40), new GeoPoint(52.50, 13.35), new GeoPoint(52.48, 13.30));
        List<Waypoint> waypoints = List.of(new Waypoint(52.52, 13.40, "Start"), new Waypoint(52.50, 13.35, "Via"), new Waypoint(52.48, 13.30, "Ziel"));
        MapView map = (MapView) new EditActionLambda(mapState, route, waypoints, 7).invoke(context);
        assertSame(map, mapState.getValue());
        assertSame(MapTiles.TOPO, map.getTileProvider().getTileSource());
        List<Polyline> lines = new ArrayList<>();
        List<Marker> markers = new ArrayList<>();
        map.getOverlays().forEach(o -> {
            if (o instanceof Polyline) lines.add((Polyline) o);
            if (o instanceof Marker) markers.add((Marker) o);
        });
        assertEquals(1, lines.size());
        assertEquals(route, lines.get(0).getActualPoints());
        assertEquals(3, markers.size());
        assertEquals("Via", markers.get(1).getTitle());
        assertEquals(Color.parseColor("#2E7D32"), ((GradientDrawable) markers.get(0).getIcon()).getColor().getDefaultColor());
        assertFalse(markers.get(1).getIcon() instanceof GradientDrawable);
        assertEquals(Color.parseColor("#C62828"), ((GradientDrawable) markers.get(2).getIcon()).getColor().getDefaultColor());

        map.layout(0, 0, 400, 400);
        assertTrue(map.getBoundingBox().contains(route.get(0)) && map.getBoundingBox().contains(route.get(2)));
        assertTrue(map.getZoomLevelDouble() > 10.0);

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
        Lambda1 onText = new EditActionLambda(model, model.state, edited, 10);
        Lambda1 onValue = new EditActionLambda(onText, new MutableValueState(null), textState, 1);
        TextLayoutState state = new TextLayoutState();
        SelectionManager manager = new SelectionManager(value("", 0L), state, onValue);
        KeyInputHandler handler = new KeyInputHandler(state, manager, false, 0);

        handler.apply(CommonUtils.listOfOne(new CommitText("Berlin Mitte", 1)));
        EditorState typed = (EditorState) model.state.getValue();
        assertEquals("Berlin Mitte", typed.text);
        assertEquals("w1", typed.first);
        assertTrue(typed.seventh);
        assertEquals(true, edited.getValue());

        handler.run(KeyCommand.LEFT_WORD);
        assertEquals(sel(7, 7), manager.getValue().selection);
        handler.run(KeyCommand.SELECT_LINE_START);
        assertEquals(sel(7, 0), manager.getValue().selection);
        assertSame(typed, model.state.getValue());

        handler.run(KeyCommand.DELETE_PREV_CHAR);
        assertEquals("Mitte", ((EditorState) model.state.getValue()).text);
        handler.run(KeyCommand.UNDO);
        assertEquals("Berlin Mitte", textState.getValue());
        assertEquals(sel(7, 0), manager.getValue().selection);
        handler.run(KeyCommand.REDO);
        assertEquals("Mitte", ((EditorState) model.state.getValue()).text);
    }

    @Test
    public void keyCommandsCollapseAndMoveByDirection() {
        String rtl = "שלום עולם";
        assertEquals(sel(2, 2), keys("abc def", sel(2, 5), KeyCommand.LEFT_CHAR).selection);
        assertEquals(sel(5, 5), keys("abc def", sel(2, 5), KeyCommand.RIGHT_CHAR).selection);
        assertEquals(sel(5, 5), keys(rtl, sel(2, 5), KeyCommand.LEFT_CHAR).selection);
        assertEquals(sel(2, 2), keys(rtl, sel(2, 5), KeyCommand.RIGHT_CHAR).selection);
        assertEquals(sel(4, 4), keys(rtl, sel(3, 3), KeyCommand.LEFT_CHAR).selection);

        assertEquals(sel(3, 3), keys("one two  three", 0L, KeyCommand.RIGHT_WORD).selection);
        assertEquals(sel(7, 7), keys("one two  three", 0L, KeyCommand.RIGHT_WORD, KeyCommand.RIGHT_WORD).selection);
        assertEquals(sel(4, 4), keys("one two  three", sel(9, 9), KeyCommand.LEFT_WORD).selection);
        assertEquals(sel(9, 9), keys(rtl, sel(4, 4), KeyCommand.LEFT_WORD).selection);
        assertEquals(sel(4, 4), keys("a, b", sel(4, 4), KeyCommand.RIGHT_WORD).selection);
        assertEquals(sel(2, 7), keys("one two  three", sel(2, 2), KeyCommand.SELECT_RIGHT_WORD, KeyCommand.SELECT_RIGHT_WORD).selection);

        assertEquals(sel(10, 10), keys("abcd\nx\nabcd", sel(3, 3), KeyCommand.DOWN, KeyCommand.DOWN).selection);
        assertEquals(sel(3, 3), keys("abcd\nx\nabcd", sel(10, 10), KeyCommand.PAGE_UP).selection);
        String lines = "ab\ncdef\ng";
        assertEquals(sel(7, 7), keys(lines, sel(4, 4), KeyCommand.NEXT_PARAGRAPH).selection);
        assertEquals(sel(0, 0), keys(lines, sel(3, 3), KeyCommand.PREV_PARAGRAPH).selection);
        assertEquals(sel(3, 0), keys(lines, sel(3, 3), KeyCommand.SELECT_HOME).selection);
    }

    @Test
    public void keyCommandsDeleteAndUndo() {
        assertEquals("one ", keys("one two", sel(7, 7), KeyCommand.DELETE_PREV_WORD).annotatedText.text);
        assertEquals("a\ncd", keys("ab\ncd", sel(1, 1), KeyCommand.DELETE_TO_LINE_END).annotatedText.text);
        assertEquals("ad", keys("abcd", sel(3, 1), KeyCommand.DELETE_NEXT_CHAR).annotatedText.text);
        assertEquals("ab", keys("ab", sel(2, 2), KeyCommand.DELETE_NEXT_CHAR).annotatedText.text);

        TextLayoutState state = new TextLayoutState();
        List<Integer> actions = new ArrayList<>();
        state.actionRunner = new ImeActionRunner(new ImeActionOwner(action -> actions.add(action)));
        SelectionManager manager = new SelectionManager(value("", 0L), state, v -> null);
        KeyInputHandler single = new KeyInputHandler(state, manager, true, 6);
        assertTrue(single.run(KeyCommand.NEW_LINE));
        assertEquals(List.of(6), actions);
        assertFalse(single.run(KeyCommand.TAB));
        assertEquals("", manager.getValue().annotatedText.text);

        single.run(KeyCommand.UNDO);
        assertEquals("", manager.getValue().annotatedText.text);
        single.apply(CommonUtils.listOfOne(new CommitText("abc", 1)));
        single.run(KeyCommand.UNDO);
        assertEquals("", manager.getValue().annotatedText.text);
        assertEquals(0, single.undoHistory.storedChars);
        single.run(KeyCommand.REDO);
        assertEquals("abc", manager.getValue().annotatedText.text);
        assertEquals(3, single.undoHistory.storedChars);
        single.run(KeyCommand.REDO);
        assertEquals("abc", manager.getValue().annotatedText.text);
    }

    private static final class Recorder extends Canvas {
        final List<String> calls = new ArrayList<>();

        Recorder() {
            super(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            calls.add("path " + bounds.left + ".." + bounds.right);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            calls.add("text " + text);
        }

        @Override
        public boolean clipRect(float left, float top, float right, float bottom) {
            calls.add("clip " + left + "," + top + "," + right + "," + bottom);
            return true;
        }
    }

    @Test
    public void otherCasesAndClassesComputeFromTheirInputs() {
        CancellableTask task = new CancellableTask(JobKt.Job((Job) null));
        DragState drag = new DragState(150, task);
        ValueHolder holder = new ValueHolder(new MutableValueState(0));
        BoolRef consumed = new BoolRef();
        new EditActionLambda(new ClampSpec(new DragState(0, task), 0, 100), holder, consumed, 0).invoke(drag);
        assertEquals(100, holder.value.getValue());
        assertTrue(consumed.value && task.job.isCancelled());

        ScrollLogic logic = new ScrollLogic(true, false, 4.0f);
        CancellableTask scroll = new CancellableTask(JobKt.Job((Job) null));
        new EditActionLambda(new ScrollSettings(false, logic), new ScrollMarker(), scroll, new ScrollingScope(logic)).invoke(-10.0f);
        assertEquals(4.0f, logic.scrollScope.getValue());
        assertTrue(scroll.job.isCancelled());

        Recorder canvas = new Recorder();
        TextLayoutState field = new TextLayoutState();
        StyleSpec style = new StyleSpec(new ForegroundStyle(ColorValue.of(Color.BLACK), null, 1.0f), null, null, null);
        field.layout = new LayoutResultProxy(new LayoutResult(new LayoutInput("hello\nworld", new TextStyle(style), 1, 0), (100L << 32) | 20));
        DrawingScope scope = new DrawingScope(new DrawContextImpl(new CanvasHandle(canvas), 0L));
        new EditActionLambda(field, value("hello", sel(3, 1)), new OffsetMap(), 3).invoke(scope);
        assertEquals(List.of("path 10.0..30.0", "clip 0.0,0.0,100.0,20.0", "text hello"), canvas.calls);

        canvas.calls.clear();
        DrawContextImpl outline = new DrawContextImpl(new CanvasHandle(canvas), PointValue.of(200f, 50f));
        SizeProvider label = new SizeProvider() {
            public Object get() {
                return new PackedSize(PointValue.of(40f, 10f));
            }
        };
        new EditActionLambda(label, new Padding(20f, 0f), new Aligner(-1f), 6).invoke(new OutlineDrawScope(new DrawParams(outline), 1f, 0, () -> canvas.calls.add("content")));
        assertEquals(List.of("clip 16.0,-5.0,64.0,5.0", "content"), canvas.calls);

        List<Object> seen = new ArrayList<>();
        ArrayList<ScopeObserver> observers = new ArrayList<>(List.of(new ScopeObserver(s -> seen.add(((ObservationScope) s).observing))));
        ObservationScope observation = new ObservationScope();
        new EditActionLambda(new MutableValueState(1), observers, observers, false).invoke(observation);
        assertEquals(List.of(true, true), seen);
        assertFalse(observation.observing);

        StateRegistry registry = new StateRegistry();
        registry.savedStates.put("k", "old");
        DisposeHandle handle = (DisposeHandle) new EditActionLambda(registry, "k", new RegistryHolder(), 8).invoke(new DisposableScope());
        assertFalse(registry.savedStates.containsKey("k"));
        assertEquals("Key k was used multiple times ", assertThrows(IllegalArgumentException.class,
                () -> new EditActionLambda(registry, "k", new RegistryHolder(), 8).invoke(null)).getMessage());
        handle.dispose();
        assertTrue(registry.registries.isEmpty());

        SelectionManager mouse = new SelectionManager(value("hello world", 0L), layout("hello world", 20), v -> null);
        PointerInput pointer = new PointerInput(PointValue.of(42f, 5f));
        new EditActionLambda(new MouseDragObserver(mouse), SelectionMode.Word, consumed, 9).invoke(pointer);
        assertEquals(sel(0, 5), mouse.getValue().selection);
        assertTrue(pointer.consumed);

        Holder session = new Holder();
        session.value = new InputSession();
        List<Object> changes = new ArrayList<>();
        new EditActionLambda(new EditNode(null, value("ab", sel(2, 2))), (Lambda1) changes::add, session, 11).invoke(List.of(new CommitText("c", 1)));
        assertEquals("abc", ((InputSession) session.value).value.annotatedText.text);
        assertSame(((InputSession) session.value).value, changes.get(0));

        FieldSelectionManager handleOwner = new FieldSelectionManager(value("hello world", sel(2, 2)), layout("hello world", 20), changes::add);
        SelectionDragListener listener = new SelectionDragListener(handleOwner);
        listener.onDragStart(0L, SelectionMode.Character);
        listener.onDrag(PointValue.of(30f, 0f));
        assertEquals(sel(5, 5), ((FieldValue) changes.get(1)).selection);
        assertEquals(sel(5, 5), handleOwner.previousSelection.packedValue);
        listener.onUp();
        assertNull(handleOwner.draggingHandle);

        MenuController controller = new MenuController();
        boolean[] clicked = new boolean[1];
        Function0<Object> click = () -> clicked[0] = true;
        MenuBuilder builder = new MenuBuilder();
        new EditActionLambda(new MenuModel(List.of(new LabeledMenuEntry("k", "Label", 1, click), MenuDivider.INSTANCE)), context, controller, 4).invoke(builder);
        ((Function0) ((List) builder.entries.get(0)).get(2)).invoke();
        assertEquals("Label", ((List) builder.entries.get(0)).get(0));
        assertTrue(clicked[0] && !controller.open);
        assertSame(MenuEntries.DIVIDER, builder.entries.get(1));

        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        SelectionManager menu = new SelectionManager(value("Bike route", sel(0, 4)), new TextLayoutState(), v -> null);
        menu.clipboard = new ClipboardSetter(new ClipboardHolder(clipboard));
        MenuScope items = new MenuScope();
        new EditActionLambda(menu, new CoroutineHost(), context, 13).invoke(items);
        List<Object> keys = new ArrayList<>();
        items.items.forEach(i -> keys.add(i instanceof LabeledMenuEntry ? ((LabeledMenuEntry) i).key : "-"));
        assertEquals(List.of("-", "cut", "copy", "selectAll", "-"), keys);
        ((LabeledMenuEntry) items.items.get(2)).onClick.invoke();
        assertEquals("Bike", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(sel(4, 4), menu.getValue().selection);
        menu.clipboard.setClip(null);
        assertFalse(clipboard.hasPrimaryClip());

        TextPaint paint = new TextPaint();
        new StrokeStyleSpan(new StrokeDrawStyle(3f, 5f, 1, 2)).updateDrawState(paint);
        assertEquals(List.of(Paint.Style.STROKE, 3f, Paint.Join.ROUND, Paint.Cap.SQUARE),
                List.of(paint.getStyle(), paint.getStrokeWidth(), paint.getStrokeJoin(), paint.getStrokeCap()));
        new StrokeStyleSpan(FillDrawStyle.INSTANCE).updateDrawState(paint);
        assertEquals(Paint.Style.FILL, paint.getStyle());
    }
}

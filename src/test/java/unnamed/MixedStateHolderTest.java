/*
 * Tests the many roles of MixedStateHolder, whose constructors each set up a different behaviour.
 * These are route requests to a local service, startup initializer ordering, map taps, tracked
 * item state, emoji matching, keyboard actions, request body encoding, deep link text, listener
 * removal, per-thread values, change detection and cached locales. Suspending calls go through
 * await, which blocks on runBlocking, and JSON answers are parsed with kotlinx.serialization and
 * compared as text. The created list is static and shared across tests, so the startup test clears
 * it before restoring initializers.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.graphics.Paint;
import android.net.Uri;
import android.os.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import io.github.briberex.bikerouteplanner.data.*;
import java.nio.ByteBuffer;
import java.util.*;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.*;
import okhttp3.*;
import okio.Buffer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MixedStateHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Waypoint start = new Waypoint(52.52, 13.40, "Start");
    private final Waypoint goal = new Waypoint(52.50, 13.45, "Ziel");
    private RouteServiceStandIn service;

    /**
     * Starts the service, then makes ApiClients and a fresh AppSettings endpoint point at its
     * port.
     */
    private AppSettings pointAtService() {
        service = new RouteServiceStandIn().start();
        ApiClients.setBaseUrl("http://127.0.0.1:" + service.getPort() + "/");
        AppSettings settings = new AppSettings();
        settings.setEndpoint(ApiClients.getBaseUrl());
        return settings;
    }

    @After
    public void stop() {
        if (service != null) service.stop();
    }

    /**
     * Runs one suspending call on the current thread and returns its raw result.
     */
    private static Object await(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /**
     * The argument must be a JSON object string, or the casts fail.
     */
    private static JsonObject json(Object text) {
        return (JsonObject) Json.Default.parseToJsonElement((String) text);
    }

    @Test
    public void routeRequests() throws Exception {
        AppSettings settings = pointAtService();
        MixedStateHolder holder = new MixedStateHolder(app);
        // The first argument, 20, matches the Speed key for which the service answers with Pref
        // "1".
        RoutePreferences fast = new RoutePreferences(20, "", "", "", true, false, false, false, "");
        JsonObject direct = json(await((s, c) -> holder.fetchRoute(start, goal, fast, settings, c)));
        // Coordinates come back in lon,lat order.
        assertEquals("[\"13.4,52.52\",\"13.45,52.5\"]", direct.get("LongLatPath").toString());
        assertEquals("\"1\"", ((JsonObject) ((JsonObject) direct.get("Speed")).get("20")).get("Pref").toString());

        List<Waypoint> via = List.of(new Waypoint(52.6, 13.3, "Via"));
        JsonObject viaAnswer = json(await((s, c) -> holder.fetchRouteWithVia(start, goal, fast, settings, via, c)));
        // The via point appears between start and goal in the returned path.
        assertEquals("[\"13.4,52.52\",\"13.3,52.6\",\"13.45,52.5\"]", viaAnswer.get("LongLatPath").toString());
    }

    @Test
    public void waypointsOrNothing() throws Exception {
        AppSettings settings = pointAtService();
        MixedStateHolder holder = new MixedStateHolder(app);
        RoutePreferences prefs = new RoutePreferences();
        Object path = await((s, c) -> holder.fetchWaypoints(start, goal, prefs, settings, c));
        // Each "lon,lat" pair becomes an unnamed.GeoPoint with latitude first, as strings, and a
        // null third field. For example, "13.4,52.52" becomes GeoPoint("52.52", "13.4", null).
        // This is not the osmdroid GeoPoint imported above.
        assertEquals(List.of(new unnamed.GeoPoint("52.52", "13.4", null), new unnamed.GeoPoint("52.5", "13.45", null)), path);
        Waypoint nowhere = new Waypoint(100, 13.4, "X");
        // When no route exists, fetchWaypoints gives an empty list instead of throwing.
        assertEquals(List.of(), await((s, c) -> holder.fetchWaypoints(nowhere, goal, prefs, settings, c)));
    }

    /**
     * Records the simple class name of each initializer in creation order.
     */
    public static final List<String> created = new ArrayList<>();

    /**
     * Returns the context as its result. Subclasses change only their dependencies.
     */
    public static class Base implements StartupInitializer {
        public Object create(Context context) {
            created.add(getClass().getSimpleName());
            return context;
        }

        public List<Class<?>> dependencies() {
            return List.of();
        }
    }

    public static class Needed extends Base {}

    public static class Needing extends Base {
        public List<Class<?>> dependencies() {
            return List.of(Needed.class);
        }
    }

    /**
     * Depends on itself, so initializing it must detect a cycle.
     */
    public static class Cyclic extends Base {
        public List<Class<?>> dependencies() {
            return List.of(Cyclic.class);
        }
    }

    @Test
    public void startup() {
        // getInstance returns the same holder for the same application.
        assertSame(MixedStateHolder.getInstance(app), MixedStateHolder.getInstance(app));
        MixedStateHolder holder = new MixedStateHolder((Context) app);
        Bundle metadata = new Bundle();
        // Only metadata entries whose value is "androidx.startup" are initialized, so Base, marked
        // "other", is skipped. Needing pulls in Needed first, which gives the order Needed,
        // Needing.
        metadata.putString(Needing.class.getName(), "androidx.startup");
        metadata.putString(Base.class.getName(), "other");
        created.clear();
        holder.restoreInitializers(metadata);
        assertEquals(List.of("Needed", "Needing"), created);

        // Cyclic is already in progress when its own dependency is reached. The cycle error is
        // wrapped, so the loop walks down to the root cause.
        Throwable error = assertThrows(StartupException.class, () -> holder.initialize(Cyclic.class, new HashSet<>()));
        while (error.getCause() != null) error = error.getCause();
        assertEquals("Cannot initialize " + Cyclic.class.getName() + ". Cycle detected.", error.getMessage());
    }

    @Test
    public void mapTap() {
        List<GeoPoint> taps = new ArrayList<>();
        MapView map = new MapView(app);
        Marker marker = new Marker(map);
        // The handler is wrapped in a MutableValueState and receives every tapped point.
        MixedStateHolder receiver = new MixedStateHolder(new MutableValueState((PointHandler) taps::add), map, marker, 9);
        GeoPoint point = new GeoPoint(52.5, 13.4);
        // Each tap returns true and hands the point on. The marker is added to the map only once
        // across both taps.
        assertTrue(receiver.singleTapConfirmedHelper(point));
        receiver.singleTapConfirmedHelper(point);
        assertEquals(List.of(point, point), taps);
        assertEquals(1, Collections.frequency(map.getOverlays(), marker));
    }

    @Test
    public void trackedItems() {
        MixedStateHolder holder = new MixedStateHolder(3);
        assertFalse(holder.hasPending());
        TrackedItem owned = new TrackedItem("owner");
        TrackedItem sharedOnly = new TrackedItem("owner");
        // A SECONDARY item stays unresolved, while a PRIMARY_UNLESS_OWNED item does not. Routing
        // any item makes hasPending true.
        holder.routeItem(owned, TrackState.SECONDARY);
        holder.routeItem(sharedOnly, TrackState.PRIMARY_UNLESS_OWNED);
        assertTrue(holder.isUnresolved(owned));
        assertFalse(holder.isUnresolved(sharedOnly));
        assertTrue(holder.hasPending());
    }

    @Test
    public void emojiMatching() {
        // A four-byte table backs both metadata objects.
        FlatTable table = new FlatTable(ByteBuffer.allocate(4), 0);
        EmojiMetadata heart = new EmojiMetadata(table), flag = new EmojiMetadata(table);
        EmojiNode root = new EmojiNode(null);
        // The trie is keyed by code point. The first match is a single code point, and the second
        // needs two code points below the regional node.
        root.children.put(0x2764, new EmojiNode(heart));
        EmojiNode regional = new EmojiNode(null);
        root.children.put(0x1F1E9, regional);
        regional.children.put(0x1F1EA, new EmojiNode(flag));
        MixedStateHolder processor = new MixedStateHolder(new EmojiRepository(root), new MatchConfig(),
                new GlyphChecker(new Paint()), Set.of(new int[] {0x2764, 0xFE0F}));
        // Building the processor has already set the bit with value 4 in heart's state.
        assertEquals(4, heart.state & 4);

        // The UTF-16 indices are: 0 a lone code point, 1 'a', 2-3 the code point followed by FE0F,
        // 4-5 and 6-7 two surrogate pairs.
        String text = "\u2764a\u2764\uFE0F\uD83C\uDDE9\uD83C\uDDEA";
        List<String> matches = new ArrayList<>();
        // onMatch returns true from add, and result returns the same list every call, so a later
        // call appends to earlier matches.
        MatchCallback collect = new MatchCallback() {
            public boolean onMatch(CharSequence sequence, int start, int end, EmojiMetadata metadata) {
                return matches.add(start + "-" + end);
            }

            public Object result() {
                return matches;
            }
        };
        // With a limit of 10, matches are found at 2-4 and 4-8. The lone code point at index 0,
        // with nothing following it, is not reported.
        assertEquals(List.of("2-4", "4-8"), processor.processEmojiSequence(text, 0, text.length(), 10, true, collect));
        // With a limit of 1, only one more match, 2-4, is appended to the shared list.
        assertEquals(List.of("2-4", "4-8", "2-4"), processor.processEmojiSequence(text, 0, text.length(), 1, true, collect));
    }

    @Test
    public void imeActions() {
        // A set-up activity lets the fields take focus and show the soft keyboard.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText first = new EditText(activity), second = new EditText(activity);
        root.addView(first);
        root.addView(second);
        activity.setContentView(root);
        first.requestFocus();
        InputMethodManager manager = activity.getSystemService(InputMethodManager.class);
        manager.showSoftInput(first, 0);
        MixedStateHolder holder = new MixedStateHolder(new SoftKeyboardImpl(first), new KeyboardActionSet(), new FocusControllerImpl(root), 6);
        // Action 6 moves focus to the next field, and action 7 hides the soft keyboard. Action 9
        // is not handled and throws. A holder built without the action set and focus controller
        // fails with UninitializedPropertyAccessException.
        assertTrue(holder.handleImeAction(6));
        assertTrue(second.isFocused());
        assertTrue(holder.handleImeAction(7));
        assertFalse(Shadows.shadowOf(manager).isSoftInputVisible());
        assertThrows(IllegalStateException.class, () -> holder.handleImeAction(9));
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> new MixedStateHolder(new SoftKeyboardImpl(first)).handleImeAction(2));
    }

    private static String content(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // Decodes the body with the charset from its own content type. charset(null) returns null
        // when the type names no charset.
        return buffer.readString(body.contentType().charset(null));
    }

    @Test
    public void requestBodies() throws Exception {
        FormatHolder json = new FormatHolder(Json.Default);
        KSerializer<Waypoint> serializer = Waypoint.Companion.serializer();
        Waypoint point = new Waypoint(1.5, 2.5, "A");
        // The Waypoint serializes to label, lat, lon, and the content type gains charset=utf-8.
        RequestBody plain = (RequestBody) new MixedStateHolder(MediaType.get("application/json"), serializer, json, 10).toRequestBody(point);
        assertEquals("application/json; charset=utf-8", plain.contentType().toString());
        assertEquals("{\"label\":\"A\",\"lat\":1.5,\"lon\":2.5}", content(plain));
        // The charset=utf-16 from the media type is kept. Each body decodes with its own charset
        // to the same text, so the second body is encoded in UTF-16.
        RequestBody wide = (RequestBody) new MixedStateHolder(MediaType.get("text/plain; charset=utf-16"), serializer, json, 10).toRequestBody(point);
        assertEquals("text/plain; charset=utf-16", wide.contentType().toString());
        assertEquals(content(plain), content(wide));
    }

    @Test
    public void deepLinkText() {
        Intent full = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("app://route/7"), "text/plain");
        // Only the parts the intent has are printed, in the order uri, action, mimetype. An intent
        // with only an action prints just the action.
        assertEquals("NavDeepLinkRequest{ uri=app://route/7 action=android.intent.action.VIEW mimetype=text/plain }", new MixedStateHolder(full).toString());
        assertEquals("NavDeepLinkRequest{ action=go }", new MixedStateHolder(new Intent("go")).toString());
    }

    @Test
    public void unregister() {
        ListenerRegistry registry = new ListenerRegistry();
        RegisteredListener gone = new RegisteredListener() {};
        RegisteredListener kept = new RegisteredListener() {};
        registry.store("route", new ArrayList<>(List.of(gone, kept)));
        // Removes only the given listener from the list stored under "route".
        new MixedStateHolder(registry, "route", gone, 13).unregisterListener();
        assertEquals(List.of(kept), registry.lookup("route"));
    }

    @Test
    public void perThreadValues() throws Exception {
        // Values are kept per thread: the new thread first sees null, then its own value, and the
        // main thread keeps "main".
        MixedStateHolder holder = new MixedStateHolder(17);
        holder.setValue("main");
        Object[] seen = new Object[2];
        Thread other = new Thread(() -> {
            seen[0] = holder.currentValue();
            holder.setValue("other");
            seen[1] = holder.currentValue();
        });
        other.start();
        other.join();
        assertArrayEquals(new Object[] {null, "other"}, seen);
        assertEquals("main", holder.currentValue());
    }

    @Test
    public void hasChanged() {
        ObservedState outer = new ObservedState("a");
        // The child is built around an outer holder that watches outer.
        MixedStateHolder child = new MixedStateHolder(new ObservedState("b"), new MixedStateHolder(outer, null));
        assertFalse(child.hasChanged());
        // new String("a") is equal to the old value but a different object, and hasChanged turns
        // true, so the comparison is by identity.
        outer.setValue(new String("a"));
        assertTrue(child.hasChanged());
    }

    @Test
    public void locales() {
        // The default LocaleList is global, so it is saved here and restored in finally.
        LocaleList before = LocaleList.getDefault();
        try {
            MixedStateHolder holder = new MixedStateHolder(1);
            LocaleList.setDefault(new LocaleList(Locale.GERMANY, Locale.US));
            AppLocaleList locales = holder.getLocales();
            assertEquals(new AppLocale(Locale.US), locales.getLocales().get(1));
            // The same list object is returned while the default is unchanged. After the default
            // changes, a new list that reflects it is returned.
            assertSame(locales, holder.getLocales());
            LocaleList.setDefault(new LocaleList(Locale.FRANCE));
            assertEquals(List.of(new AppLocale(Locale.FRANCE)), holder.getLocales().getLocales());
        } finally {
            LocaleList.setDefault(before);
        }
    }
}

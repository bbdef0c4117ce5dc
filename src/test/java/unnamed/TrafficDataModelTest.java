/*
 * Pins TrafficDataModel's behaviour under Robolectric, so Android views, Canvas and Log run on the
 * JVM. Route answers go in as JSON strings and are compared whole against hand-built TrafficData
 * values, which fixes the parser's order, defaults and dropped entries together. The arrow test
 * drives a UiComposer over a view host and inspects the ImageView it adds. The converter cases
 * share one closed flag to see which converters close their body.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrafficDataModelTest {
    @Test
    public void readsRouteAnswer() {
        TrafficData data = TrafficDataModel.getTrafficData("{\"LongLatPath\":[\" 10.5, 59.9,3\",\"13.4,52.5\"],"
                + "\"Speed\":{\"25\":{\"Time\":\"600\",\"Pref\":\"1\"},\"10\":{\"Time\":900}},\"Len\":\"1234.5\","
                + "\"Trafficlights\":\"3.7\",\"AffectingBlockings\":[{\"Index\":2,\"Text\":\"Closed\",\"Recurring\":\"1\",\"Type\":\"gesperrt\"}]}");
        // Each LongLatPath string is read as longitude then latitude: " 10.5, 59.9,3" becomes
        // GeoPoint("59.9", "10.5", null), so spaces are trimmed and the third number is not kept.
        // Speed keys come back as 10 then 25, the reverse of their JSON order. Time may be a
        // string or a number, and Pref "1" turns into true. Len "1234.5" becomes 1234.5 and
        // Trafficlights "3.7" becomes 3, so the fraction is cut off, not rounded. The blocking at
        // Index 2 gets the id "temp-blocking-2", and its Recurring "1" becomes true.
        assertEquals(new TrafficData(asList(new GeoPoint("59.9", "10.5", null), new GeoPoint("52.5", "13.4", null)),
                new RouteSummary(1234.5, 3, asList(new SpeedEntry(10, 900.0, false), new SpeedEntry(25, 600.0, true))),
                asList(new BlockingInfo("temp-blocking-2", "Closed", true, "gesperrt"))), data);
    }

    @Test
    public void rejectsBadAnswersAndDropsBadEntries() {
        // Cut-off JSON gives null rather than throwing.
        assertNull(TrafficDataModel.getTrafficData("{\"LongLatPath\":["));
        // A top-level array is not an answer either.
        assertNull(TrafficDataModel.getTrafficData("[\"1,2\"]"));
        // An object holding only Len also gives null, so well-formed JSON alone is not enough.
        assertNull(TrafficDataModel.getTrafficData("{\"Len\":5}"));
        TrafficData data = TrafficDataModel.getTrafficData("{\"LongLatPath\":[\"1,2\",\"bad\",3,null,[\"4,5\"]],"
                + "\"Speed\":{\"5\":{\"Time\":\"slow\"},\"x\":{\"Time\":1},\"7\":{\"Time\":2}},"
                + "\"AffectingBlockings\":[{\"Text\":\" \",\"Index\":1},{\"Text\":\"B\"},\"C\"]}");
        // Only "1,2" survives the path: the unparsable string, the bare number, null and the
        // nested array are each skipped without failing the answer. Speed "5" with Time "slow" and
        // the key "x" are dropped, leaving 7. A blank Text drops its blocking even when it has an
        // Index, and the bare string "C" is dropped. "B" keeps a null id and type and false for
        // Recurring. Missing Len and Trafficlights give 0.0 and null.
        assertEquals(new TrafficData(asList(new GeoPoint("2", "1", null)),
                new RouteSummary(0.0, null, asList(new SpeedEntry(7, 2.0, false))),
                asList(new BlockingInfo(null, "B", false, null))), data);
    }

    @Test
    public void dropDownArrowIsDrawnTurnedWhenExpanded() {
        ComposeHostView host = new ComposeHostView(RuntimeEnvironment.getApplication());
        UiComposer composer = new UiComposer(host);
        TrafficDataModel.Variant1.dropDownArrow(true, EmptyModifier.INSTANCE, composer, 0);
        // The arrow is the host's first child, an ImageView holding a VectorImage.
        ImageView view = (ImageView) host.getChildAt(0);
        VectorImage icon = (VectorImage) view.getDrawable();
        assertEquals(180.0F, view.getRotation(), 0.0F);
        RectF bounds = new RectF();
        // With exact true, computeBounds measures the path itself, pinning the arrow's shape to x
        // 7..17 and y 10..15.
        icon.path.computeBounds(bounds, true);
        assertEquals(new RectF(7, 10, 17, 15), bounds);
        List<Path> drawn = new ArrayList<>();
        // Lays the view out at 48 by 48 so it has bounds to draw into.
        view.layout(0, 0, 48, 48);
        // A Canvas that records each path instead of painting it.
        view.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                drawn.add(path);
            }
        });
        // The icon's own path object is drawn exactly once.
        assertEquals(asList(icon.path), drawn);

        // Unchanged: skipped, the shown output stays; a restart runs it again; a change turns it back.
        view.setRotation(45.0F);
        // The rotation set by hand shows whether this second, identical call touched the view.
        TrafficDataModel.Variant1.dropDownArrow(true, EmptyModifier.INSTANCE, composer, 0);
        assertEquals(45.0F, view.getRotation(), 0.0F);
        composer.recompose();
        assertEquals(180.0F, view.getRotation(), 0.0F);
        TrafficDataModel.Variant1.dropDownArrow(false, EmptyModifier.INSTANCE, composer, 0);
        assertEquals(0.0F, view.getRotation(), 0.0F);
        // The change swaps only the rotation; the drawable stays the same VectorImage object.
        assertSame(icon, view.getDrawable());
    }

    /**
     * A 3-byte "abc" text/plain body whose source records its closing in closed[0]. Close is
     * overridden without calling through, so only the flag shows it.
     */
    private static ResponseBody body(boolean[] closed) {
        return ResponseBody.create(MediaType.get("text/plain"), 3, Okio.buffer(new ForwardingSource(new Buffer().writeUtf8("abc")) {
            @Override
            public void close() {
                closed[0] = true;
            }
        }));
    }

    @Test
    public void convertsBodies() throws Exception {
        boolean[] closed = new boolean[4];
        // Buffering reads the whole body and closes the source, yet the returned body still gives
        // "abc" and text/plain.
        ResponseBody buffered = (ResponseBody) TrafficDataModel.BufferingBodyConverter.dispatch(body(closed));
        assertTrue(closed[0]);
        assertEquals("abc", buffered.string());
        assertEquals(MediaType.get("text/plain"), buffered.contentType());
        RequestBody request = RequestBody.create("x", null);
        // Request bodies pass through as the same object.
        assertSame(request, TrafficDataModel.RequestBodyConverter.dispatch(request));
        ResponseBody streamed = body(closed);
        // The flag is reset because the buffered case above set it.
        closed[0] = false;
        // Streaming hands back the same body and leaves it open.
        assertSame(streamed, TrafficDataModel.StreamingBodyConverter.dispatch(streamed));
        assertFalse(closed[0]);
        // The Unit converter closes the body it is given and answers Unit.
        assertSame(Unit.INSTANCE, TrafficDataModel.UnitBodyConverter.dispatch(streamed));
        assertTrue(closed[0]);
        closed[0] = false;
        // The closing converter answers null and still closes the body.
        assertNull(TrafficDataModel.ClosingBodyConverter.dispatch(body(closed)));
        assertTrue(closed[0]);
    }

    @Test
    public void logMessageReachesLog() {
        TrafficDataModel.Variant1.logMessage("route failed");
        // Only the newest entry is checked, so earlier log lines in the run don't matter.
        ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        // logMessage must log at ERROR with the text unchanged.
        assertEquals(Log.ERROR, item.type);
        assertEquals("route failed", item.msg);
    }

    @Test
    public void exposesConstants() {
        assertEquals(1.0F, TrafficDataModel.BottomEnd.horizontal, 0.0F);
        assertEquals(-1.0F, TrafficDataModel.TopStart.vertical, 0.0F);
        assertEquals(-1.0F, TrafficDataModel.Start.bias, 0.0F);
        assertEquals(1.0F, TrafficDataModel.Bottom.bias, 0.0F);
        assertEquals(LayoutDirectionValue.Ltr, TrafficDataModel.Variant2.getLayoutDirection());
        // UnspecifiedSize comes back as the same object.
        assertSame(TrafficDataModel.UnspecifiedSize, TrafficDataModel.Variant2.getUnspecifiedSize());
        long size = TrafficDataModel.Variant2.getDuration();
        // The long holds two floats: its upper 32 bits and its lower 32 bits are each read back as
        // a float, and both must be NaN.
        assertTrue(Float.isNaN(Float.intBitsToFloat((int) (size >> 32))) && Float.isNaN(Float.intBitsToFloat((int) size)));
    }
}

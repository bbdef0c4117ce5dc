/*
 * Tests MultiCaseLambda, whose last constructor argument selects which behaviour invoke runs. Case
 * 4 is the map picker view factory and case 6 is the contact pick result. Cases 0, 1, 2, 3 and 5
 * cover license layer, decay scroll, frame tick, chart dispose and friction fling. Each case is
 * checked through the state it reads and writes, such as MutableValueState holders and Kotlin Ref
 * boxes. Contacts is an in-memory content provider registered under the contacts authority, so the
 * contact case queries real rows.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import java.util.*;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.*;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiCaseLambdaTest {
    @Test
    public void mapPickerTapHandsPointOnAndAddsMarkerOnce() {
        Context context = RuntimeEnvironment.getApplication();
        List<GeoPoint> picked = new ArrayList<>();
        // All three holders start empty. The factory fills map and marker itself.
        MutableValueState map = new MutableValueState(null), start = new MutableValueState(null),
                marker = new MutableValueState(null);
        MultiCaseLambda factory = new MultiCaseLambda(map, start, marker,
                new MutableValueState((PointHandler) picked::add), 4);
        // invoke builds a MapView and stores it in the map holder.
        MapView view = (MapView) factory.invoke(context);
        assertSame(view, map.getValue());
        assertSame(MapDefaults.tileSource, view.getTileProvider().getTileSource());
        assertEquals(2, view.getOverlays().size());
        assertTrue(view.getOverlays().get(1) instanceof CopyrightOverlay);
        // Measuring and laying out at 400x400 gives the view a size, so the zoom and the tap
        // projection are meaningful.
        int exact = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(exact, exact);
        view.layout(0, 0, 400, 400);
        assertEquals(14.0, view.getZoomLevelDouble(), 0);
        MapEventsOverlay taps = (MapEventsOverlay) view.getOverlays().get(0);
        // A tap at the centre, 200,200, projects to within 50 m of the default centre.
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 200, 0);
        assertTrue(taps.onSingleTapConfirmed(tap, view));
        taps.onSingleTapConfirmed(tap, view);
        assertEquals(2, picked.size());
        assertEquals(0, MapDefaults.defaultCenter.distanceToAsDouble(picked.get(0)), 50);
        // After two taps the marker sits in the overlays exactly once.
        assertEquals(1, Collections.frequency(view.getOverlays(), marker.getValue()));

        GeoPoint home = new GeoPoint(48.137, 11.575);
        // Once a start point is set, a new view places the marker third, at index 2, positioned at
        // that point.
        start.setValue(home);
        view = (MapView) factory.invoke(context);
        assertTrue(view.getOverlays().get(0) instanceof MapEventsOverlay);
        assertSame(marker.getValue(), view.getOverlays().get(2));
        assertEquals(home, ((Marker) marker.getValue()).getPosition());
    }

    public static class Contacts extends ContentProvider {
        /**
         * Left package-visible so the test can insert rows through the provider that
         * setupContentProvider returns.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path creates an in-memory database, so every provider instance starts with an
            // empty table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE data (contact_id INTEGER, mimetype TEXT, data1 TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // The URI is ignored and every query goes to the data table, with no grouping.
            return db.query("data", columns, where, args, null, null, order);
        }

        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues v, String where, String[] args) { return 0; }
    }

    @Test
    public void contactPickSetsAddressOrPlaceholderAndAlwaysClearsPendingId() {
        // Contact 7 has a name and a postal address, and contact 8 has only a name.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY).db.execSQL(
                "INSERT INTO data VALUES (7, 'vnd.android.cursor.item/name', 'Ann'),"
                        + " (7, 'vnd.android.cursor.item/postal-address_v2', 'Main St 1'),"
                        + " (8, 'vnd.android.cursor.item/name', 'Bob')");
        RoutePlannerViewModel model = new RoutePlannerViewModel();
        // addWaypoint returns the id used by the later calls. ann gets an existing address so that
        // clearing it can be seen.
        String ann = model.addWaypoint("A"), bob = model.addWaypoint("B"), none = model.addWaypoint("C");
        model.updateWaypoint(ann, new WaypointAddress("old", 1));
        AppSettings settings = new AppSettings();
        MutableValueState pending = new MutableValueState(ann);
        // pending holds the id of the waypoint that the next pick fills.
        MultiCaseLambda onPick = new MultiCaseLambda(RuntimeEnvironment.getApplication(), model, settings, pending, 6);

        // Contact 7's postal address becomes ann's label, the stored address is cleared, and
        // pending is reset to null.
        onPick.invoke(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7));
        assertEquals("Main St 1", model.getLabel(ann));
        assertNull(model.getAddress(ann));
        assertNull(pending.getValue());

        pending.setValue(bob);
        // Contact 8 has no address, so the label stays "B" and the address becomes the settings
        // placeholder.
        onPick.invoke(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 8));
        assertEquals("B", model.getLabel(bob));
        assertEquals(settings.getPlaceholderAddress(), model.getAddress(bob).text);

        pending.setValue(none);
        // A null result changes nothing on the waypoint but still clears pending.
        onPick.invoke(null);
        assertNull(pending.getValue());
        assertEquals("C", model.getLabel(none));
    }

    @Test
    public void otherCasesComputeFromTheirInputs() {
        LicenseCircleState shown = new LicenseCircleState(new GeoPosition(), new Dimension(), new Dimension(), true);
        LicenseLayer layer = new LicenseLayer();
        // When shown, the state's layer handle is stored both in the layer and in its animation
        // action.
        new MultiCaseLambda(shown, layer, new LayerStyle(), new RenderScope(), 0).invoke(new EffectScope());
        assertSame(shown.layerHandle, layer.currentHandle.get());
        assertSame(shown.layerHandle, layer.animationData.action.handleHolder.element);
        LicenseCircleState hidden = new LicenseCircleState(null, null, null, false);
        // When hidden, the case returns NoOpDisposable without touching the null arguments.
        assertTrue(new MultiCaseLambda(hidden, null, null, null, 0).invoke(null) instanceof NoOpDisposable);

        // Decay scroll: 10 of 10 consumed goes on, 9 of 10 stops
        Ref.FloatRef offset = new Ref.FloatRef(), velocity = new Ref.FloatRef();
        offset.element = 20f;
        MutableValueState current = new MutableValueState(30f), running = new MutableValueState(true);
        // The step reports velocity 5 through the animation's function. Its current and running
        // holders are read and set by the cases below.
        AnimationStepScope step = new AnimationStepScope(current, new TimedAnimation(0f, 0f, 1, v -> 5f), null, running, () -> null);
        MultiCaseLambda scroll = new MultiCaseLambda(offset, new DecayAnimation(0f, 0f, 19f), velocity, new PointerScope(), 1);
        // After the first step the animation keeps running. After the second, the offset has
        // reached the new current value of 40, the velocity is 5, and running is false.
        scroll.invoke(step);
        assertEquals(true, running.getValue());
        current.setValue(40f);
        scroll.invoke(step);
        assertEquals(40f, offset.element, 0);
        assertEquals(5f, velocity.element, 0);
        assertEquals(false, running.getValue());

        // Frame ticks at duration scale 2: play time is half the elapsed frame time
        TransitionState transition = new TransitionState();
        // Animates from 0 to 10 over 1000.
        TransitionAnimation anim = new TransitionAnimation(transition, new TimedAnimation(0f, 10f, 1000, null));
        Ref.FloatRef speed = new Ref.FloatRef();
        speed.element = 1f;
        MultiCaseLambda tick = new MultiCaseLambda(new MutableValueState(null), transition, speed,
                new ProgressScope(new AnimationScales(2f)), 2);
        // The first tick, 500, fixes the start. At 1500, 1000 of frame time becomes 500 of play
        // time, which is halfway, giving 5. At 2500, 2000 becomes 1000, so the value is 10 and the
        // transition stops.
        tick.invoke(500L);
        tick.invoke(1500L);
        assertEquals(5f, anim.valueState.getValue());
        assertEquals(true, transition.isRunning.getValue());
        tick.invoke(2500L);
        assertEquals(10f, anim.valueState.getValue());
        assertEquals(false, transition.isRunning.getValue());

        HotChart chart = new HotChart();
        // Case 3 returns a DisposeAction targeting the chart and gives the chart a hover renderer.
        assertSame(chart, ((DisposeAction) new MultiCaseLambda(chart, null, null, null, 3).invoke(null)).target);
        assertNotNull(chart.hoverRenderer);

        // Friction steps: a fully consumed step advances; the stop test or a partial step ends it
        Ref.FloatRef flung = new Ref.FloatRef();
        // The step from the decay case is reused, so current and running are reset first.
        current.setValue(10f);
        running.setValue(true);
        MultiCaseLambda fling = new MultiCaseLambda(flung, new FrictionBehavior(), new DecayAnimation(0f, 0f, 15f),
                (StopCondition) v -> (Float) v >= 100f, 5);
        // 10 is below the stop value of 100, so the fling keeps running. At 20 the fling records
        // 10 and stops.
        fling.invoke(step);
        assertEquals(true, running.getValue());
        current.setValue(20f);
        fling.invoke(step);
        assertEquals(10f, flung.element, 0);
        assertEquals(false, running.getValue());
        running.setValue(true);
        current.setValue(10f);
        // With a stop value of 10 and a current value of 10, the first step ends the fling, even
        // with null friction and animation.
        new MultiCaseLambda(flung, null, null, (StopCondition) v -> (Float) v >= 10f, 5).invoke(step);
        assertEquals(false, running.getValue());
    }
}

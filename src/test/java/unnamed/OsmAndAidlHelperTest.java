/*
 * Tests OsmAndAidlHelper's GPX navigation handoff and SignalGate, using Robolectric's
 * ShadowApplication to inspect started activities and service bindings. PhoneHost.installOsmAnd
 * registers a bindable service, and the first test reads its recorded navigation request back. The
 * second test makes the service action unbindable instead. Coroutine calls run through run, a
 * runBlocking wrapper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import java.io.File;
import java.nio.file.Files;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class OsmAndAidlHelperTest {
    private static final String PKG = "net.osmand.plus";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private boolean navigate(String gpxPath, String name) throws InterruptedException {
        return run((scope, c) -> OsmAndAidlHelper.INSTANCE.navigateGpx2(app, PKG, gpxPath, name, true, c));
    }

    @Test
    public void navigationHandsTheTrackToOsmAndAndRemovesThePreviousOne() throws Exception {
        OsmAndServiceStandIn osmAnd = PhoneHost.installOsmAnd(app);
        File first = File.createTempFile("first", ".gpx");
        File second = File.createTempFile("second", ".gpx");
        Files.writeString(first.toPath(), "<gpx/>");
        Files.writeString(second.toPath(), "<gpx/>");
        // Imported tracks are expected as files named after the track in this directory.
        File imported = new File(app.getFilesDir(), "import");

        // The service receives the path and the name, and an activity in the OsmAnd package is
        // started. The name is saved under the package key, a track file is written, and the
        // connection is unbound afterwards.
        assertTrue(navigate(first.getPath(), "Tour A"));
        assertEquals(first.getPath(), osmAnd.getNavigation().gpxFileName);
        assertEquals("Tour A", osmAnd.getNavigation().trackName);
        assertEquals(PKG, shadowApp.getNextStartedActivity().getComponent().getPackageName());
        assertEquals("Tour A", app.getSharedPreferences("osmand_aidl_last_track", 0).getString(PKG, null));
        assertTrue(new File(imported, "Tour A").isFile());
        assertEquals(1, shadowApp.getUnboundServiceConnections().size());

        // A new track name deletes the previous track's file and becomes the saved name.
        assertTrue(navigate(second.getPath(), "Tour B"));
        assertFalse(new File(imported, "Tour A").exists());
        assertTrue(new File(imported, "Tour B").isFile());
        assertEquals("Tour B", app.getSharedPreferences("osmand_aidl_last_track", 0).getString(PKG, null));
        // Repeating the same name keeps its file instead of removing it as the previous track.
        assertTrue(navigate(second.getPath(), "Tour B"));
        assertTrue(new File(imported, "Tour B").isFile());
        assertTrue(shadowApp.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void withoutOsmAndNavigationFailsQuietly() throws Exception {
        // With the action unbindable, navigation returns false, starts no activity and leaves no
        // binding.
        shadowApp.declareActionUnbindable(OsmAndBindingKt.osmAndServiceIntent(PKG).getAction());

        assertFalse(navigate("/nowhere.gpx", "Tour"));
        assertNull(shadowApp.getNextStartedActivity());
        assertTrue(shadowApp.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void signalGateKeepsATriggerAndWaitsWhileClosed() throws Exception {
        SignalGate gate = new SignalGate(new MeasureSource() {});
        // Without a trigger, awaitEvent gives false. After onTriggered the trigger is kept, and
        // the next call gives true.
        assertFalse(run((scope, c) -> gate.awaitEvent(c)));
        gate.onTriggered();
        assertTrue(run((scope, c) -> gate.awaitEvent(c)));

        // After waitTriggered returns, no trigger is pending.
        run((scope, c) -> gate.waitTriggered(c));
        assertFalse(gate.getPending());
        assertTrue(run((scope, c) -> {
            // UNDISPATCHED runs awaitEvent until it suspends, so the lock already has a waiter
            // when onTriggered fires and wakes it with true.
            Deferred<Boolean> event = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.UNDISPATCHED, (s, c2) -> gate.awaitEvent(c2));
            assertTrue(gate.getLock().getHasWaiters());
            gate.onTriggered();
            return event.await(c);
        }));
    }
}

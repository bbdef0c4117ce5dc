package io.github.briberex.bikerouteplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ComposeHostView;
import unnamed.OsmAndServiceStandIn;
import unnamed.PhoneHost;
import unnamed.RouteServiceStandIn;
import unnamed.ScrimColors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void keepTilesLocal() {
        PhoneHost.keepTilesLocal();
    }

    @Test
    public void startsWithMapSettingsTransparentStatusBarAndHostView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("BikeRoutePlanner-AndroidApp/1.0 (privater Gebrauch; io.github.briberex.bikerouteplanner)",
                Configuration.getInstance().getUserAgentValue());
        assertEquals(activity.getExternalFilesDir(null), Configuration.getInstance().getOsmdroidBasePath());
        assertEquals(30L * 24 * 60 * 60 * 1000, Configuration.getInstance().getExpirationExtendedDuration());
        Window window = activity.getWindow();
        assertEquals(0, window.getStatusBarColor());
        assertEquals(ScrimColors.light, window.getNavigationBarColor());
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ComposeHostView);
        assertEquals(1, PhoneHost.all(content, MapView.class).size());
        assertEquals(2, PhoneHost.all(content, EditText.class).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void jobA_routeOfTwoWaypointsIsShownExportedAndSentToOsmAnd() throws Exception {
        RouteServiceStandIn service = PhoneHost.startRouteService();
        OsmAndServiceStandIn osmAnd = PhoneHost.installOsmAnd(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            PhoneHost.useScreen(activity);
        } finally {
            service.stop();
        }
        View screen = activity.getWindow().getDecorView();
        List<MapView> maps = PhoneHost.all(screen, MapView.class);
        Marker placed = (Marker) maps.get(0).getOverlays().get(2);
        List<GeoPoint> line = ((Polyline) maps.get(1).getOverlays().get(1)).getActualPoints();
        assertEquals(2, line.size());
        assertEquals(0, placed.getPosition().distanceToAsDouble(line.get(1)), 1);
        List<TextView> texts = PhoneHost.all(screen, TextView.class);
        String length = texts.get(texts.size() - 2).getText().toString();
        assertEquals(line.get(0).distanceToAsDouble(line.get(1)) / 1000, Double.parseDouble(length.replaceAll("[^0-9.]", "")), 0.1);
        String gpx = osmAnd.getNavigation().gpxFileName;
        assertTrue(Files.readString(Path.of(gpx)).contains("<name>Alexanderplatz -&gt; Zoo</name>"));
        assertEquals(activity.getString(R.string.osmand_sent), PhoneHost.status(screen));
    }

    @Test
    public void routeRunReplacesAnEarlierFailureInTheStatusLine() throws Exception {
        RouteServiceStandIn service = PhoneHost.startRouteService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        try {
            PhoneHost.useScreen(activity);
            assertEquals(activity.getString(R.string.osmand_failed), PhoneHost.status(screen));
            MapView shown = PhoneHost.all(screen, MapView.class).get(1);
            PhoneHost.press(screen, R.string.route, () -> PhoneHost.all(screen, MapView.class).get(1) != shown);
        } finally {
            service.stop();
        }
        assertEquals("", PhoneHost.status(screen));
    }

    @Test
    @Config(qualifiers = "night")
    public void navigationBarTakesDarkScrimInNightMode() {
        Window window = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow();
        assertEquals(ScrimColors.dark, window.getNavigationBarColor());
    }
}

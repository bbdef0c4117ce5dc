/*
 * Exercises route finding and GPX export against a local HTTP route service. Each test points
 * ApiClients at a service on a free loopback port, builds the finder or exporter, and drives its
 * suspending call to completion with runBlocking. The checks cover the written GPX text and file
 * name, merged speed statistics and notes across segments, via points sent with every segment
 * request, and the errors for too few waypoints or an unroutable segment. The @After hook stops
 * whichever server the test started, so a test must keep its server in the service or server
 * field.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import com.sun.net.httpserver.HttpServer;
import io.github.briberex.bikerouteplanner.data.RoutePreferences;
import io.github.briberex.bikerouteplanner.data.Waypoint;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GpxExporterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Exports are expected in this cache subdirectory. The failure tests assert that it still does
     * not exist, so a failed export must not create it.
     */
    private final File gpxDir = new File(app.getCacheDir(), "gpx");
    private final RouteMessages messages = new RouteMessages();
    private final RoutePreferences preferences = new RoutePreferences();
    private final AppSettings settings = new AppSettings();
    private final Waypoint a = new Waypoint(52.5, 13.4, "A");
    private final Waypoint m = new Waypoint(52.6, 13.5, "M");
    private final Waypoint b = new Waypoint(52.7, 13.6, "B");
    /**
     * Latitude 100 lies outside the valid -90..90 range, and the service gives no route to it. It
     * is used to provoke RouteNotFoundException.
     */
    private final Waypoint nowhere = new Waypoint(100.0, 13.6, "Nowhere");
    private RouteServiceStandIn service;
    private HttpServer server;

    /**
     * The service must be started before its port is read. The settings endpoint is then set to
     * the same base URL that ApiClients uses, so both point at this service.
     */
    private MixedStateHolder useService() {
        service = new RouteServiceStandIn().start();
        ApiClients.setBaseUrl("http://127.0.0.1:" + service.getPort() + "/");
        settings.setEndpoint(ApiClients.getBaseUrl());
        return new MixedStateHolder(app);
    }

    @After
    public void stop() {
        // Each test starts at most one of the two servers, so both fields are null-checked.
        if (service != null) service.stop();
        if (server != null) server.stop(0);
    }

    /**
     * The points are copied into a fresh ArrayList rather than the fixed-size Arrays.asList view.
     * runBlocking bridges the suspending call, and its Object result is cast to GpxExport.
     */
    private GpxExport export(MixedStateHolder holder, List<Object> alternatives, Waypoint... points) throws Exception {
        GpxExporter exporter = new GpxExporter(new ArrayList<>(Arrays.asList(points)), settings, alternatives, holder, messages, preferences, null);
        return (GpxExport) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> CoroutineBuildersKt.call(exporter, scope, c));
    }

    @Test
    public void routeFinderGivesTheAnswer_orFailsWithTheMessage() throws Exception {
        MixedStateHolder holder = useService();
        // The last argument is the segment index. Index 1 in the failing case below is reported as
        // "segment 2", so the message counts from one.
        RouteFinderCoroutine found = new RouteFinderCoroutine(false, holder, a, b, preferences, settings, List.of(), messages, 0);
        String answer = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> found.routeFinder(c));
        // Waypoint a (52.5, 13.4) comes back as "13.4,52.5", so the path is in lon,lat order. Only
        // the start of the answer is compared.
        assertTrue(answer, answer.startsWith("{\"LongLatPath\":[\"13.4,52.5\",\"13.6,52.7\"]"));

        RouteFinderCoroutine failing = new RouteFinderCoroutine(false, holder, a, nowhere, preferences, settings, List.of(), messages, 1);
        Exception e = assertThrows(RouteNotFoundException.class,
                () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> failing.routeFinder(c)));
        assertEquals("No route found for segment 2 (A -> Nowhere): the route service gave no route", e.getMessage());
    }

    @Test
    public void threeWaypointsGiveOneTrackWithMergedStats() throws Exception {
        GpxExport export = export(useService(), List.of(), a, m, b);
        assertEquals(gpxDir, export.getFile().getParentFile());
        // The name must be route_, then eight digits, an underscore, six digits and .gpx.
        assertTrue(export.getFile().getName().matches("route_\\d{8}_\\d{6}\\.gpx"));
        // The track name joins the first and last labels with an escaped arrow, and the middle
        // waypoint M is left out of it. The segments A->M and M->B give four points, but only
        // three trkpt lines appear, so the shared point M is written once.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gpx version=\"1.1\" creator=\"BikeRoutePlanner (via bbbike.org)\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
                + "  <trk>\n    <name>A -&gt; B</name>\n    <trkseg>\n"
                + "      <trkpt lat=\"52.5\" lon=\"13.4\"></trkpt>\n"
                + "      <trkpt lat=\"52.6\" lon=\"13.5\"></trkpt>\n"
                + "      <trkpt lat=\"52.7\" lon=\"13.6\"></trkpt>\n"
                + "    </trkseg>\n  </trk>\n</gpx>\n", Files.readString(export.getFile().toPath()));
        assertEquals(3, export.getPointCount());
        RouteSummary stats = export.getStats();
        List<Object> ids = new ArrayList<>();
        for (Object part : stats.getParts()) ids.add(((SpeedEntry) part).getId());
        // The speed entries come out ordered by id: 10, 15, 20, 25.
        assertEquals(List.of(10, 15, 20, 25), ids);
        SpeedEntry preferred = (SpeedEntry) stats.getParts().get(1);
        assertTrue(preferred.getValid());
        // The entry with id 15 is the preferred one. Its value is close to the time in seconds at
        // 15 km/h: metres * 3.6 / 15, within a tolerance of 2.
        assertEquals(stats.getDistance() * 3.6 / 15, preferred.getValue(), 2.0);
        assertEquals(Integer.valueOf(0), stats.getDuration());
        assertEquals(List.of(), export.getExtras());
    }

    /**
     * The first segment reports speeds 20 and 15 over 1000 m. The second reports 25 and 20 over
     * 500 m. Only 20 is shared, so the merged stats keep SpeedEntry(20, 100 + 50 = 150, preferred)
     * and a distance of 1500.
     */
    private static final String FIRST = "{\"LongLatPath\":[\"13.0,52.0\",\"13.1,52.1\"],"
            + "\"Speed\":{\"20\":{\"Time\":100,\"Pref\":\"1\"},\"15\":{\"Time\":130}},\"Len\":1000,\"Trafficlights\":2,"
            + "\"AffectingBlockings\":[{\"Text\":\"Works\",\"Index\":1},{\"Text\":\"Ferry\"}]}";
    /**
     * The blockings merge to Works, Ferry, Bridge. "Works again", which shares Index 1 with Works,
     * and the repeated Ferry are both dropped.
     */
    private static final String SECOND = "{\"LongLatPath\":[\"13.15,52.15\",\"13.2,52.2\"],"
            + "\"Speed\":{\"25\":{\"Time\":40},\"20\":{\"Time\":50,\"Pref\":\"1\"}},\"Len\":500,"
            + "\"AffectingBlockings\":[{\"Text\":\"Works again\",\"Index\":1},{\"Text\":\"Ferry\"},{\"Text\":\"Bridge\"}]}";

    @Test
    public void segmentsMergeSharedSpeedsAndDistinctNotes_viaAlternativesOfAFlaggedProvider() throws Exception {
        List<String> queries = Collections.synchronizedList(new ArrayList<>());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            queries.add(query);
            // Only the P->Q request starts at 13.0,52.0. Every other request gets SECOND.
            byte[] body = (query.contains("start=13.0,52.0") ? FIRST : SECOND).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ApiClients.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // These two settings make the exporter send the alternatives list as via points.
        settings.setEnabled(true);
        settings.setProvider("BBBike");
        List<Object> vias = List.of(new Waypoint(52.05, 13.05, "V"));

        GpxExport export = export(new MixedStateHolder(app), vias,
                new Waypoint(52.0, 13.0, "P"), new Waypoint(52.1, 13.1, "Q"), new Waypoint(52.2, 13.2, "R"));
        // P, Q, R make two segments and therefore two requests, and each of them carries the via
        // point.
        assertEquals(2, queries.size());
        for (String query : queries) assertTrue(query, query.contains("via=13.05,52.05"));
        assertEquals(vias, export.getExtras());
        // The two answers do not share an endpoint (13.1,52.1 versus 13.15,52.15), so all 2 + 2
        // points are kept.
        assertEquals(4, export.getPointCount());
        // Duration is null here, while it was 0 with the other service.
        assertEquals(new RouteSummary(1500.0, null, List.of(new SpeedEntry(20, 150.0, true))), export.getStats());
        List<Object> notes = new ArrayList<>();
        for (Object note : export.getNotes()) notes.add(((BlockingInfo) note).getText());
        assertEquals(List.of("Works", "Ferry", "Bridge"), notes);
    }

    @Test
    public void underTwoWaypointsGiveTheMessage_aFailingSegmentNamesIt() throws Exception {
        MixedStateHolder holder = useService();
        // A single waypoint is rejected before any request, with the message from RouteMessages.
        Exception e = assertThrows(IllegalArgumentException.class, () -> export(holder, List.of(), a));
        assertEquals(messages.notEnoughWaypoints(), e.getMessage());
        assertFalse(gpxDir.exists());

        // The first segment A->M succeeds and M->Nowhere fails. The directory is still absent, so
        // nothing is written unless every segment succeeds.
        e = assertThrows(RouteNotFoundException.class, () -> export(holder, List.of(), a, m, nowhere));
        assertEquals("No route found for segment 2 (M -> Nowhere): the route service gave no route", e.getMessage());
        assertFalse(gpxDir.exists());
    }
}

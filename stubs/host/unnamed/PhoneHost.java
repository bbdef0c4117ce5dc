// Stand-in for a phone around the app: OsmAnd installed, the route service on 127.0.0.1, and a user's hands on the screen.
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.osmdroid.config.Configuration;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

public final class PhoneHost {
    public static final String OSMAND = "net.osmand.plus";

    /** Installs OsmAnd's stand-in: its service answers binds for OsmAnd's intent, and its launcher activity resolves. */
    public static OsmAndServiceStandIn installOsmAnd(Application app) {
        ShadowApplication shadowApp = shadowOf(app);
        OsmAndServiceStandIn osmAnd = Robolectric.setupService(OsmAndServiceStandIn.class);
        Intent bind = OsmAndBindingKt.osmAndServiceIntent(OSMAND);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(OSMAND, "OsmAndService"), osmAnd.onBind(bind));
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = OSMAND;
        launcher.activityInfo.name = OSMAND + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(OSMAND), launcher);
        return osmAnd;
    }

    /** Sends the maps' tile requests to 127.0.0.1, where nothing answers: the maps show their empty grid. */
    public static void keepTilesLocal() {
        Configuration.getInstance().setHttpProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
    }

    /** Starts the route service's stand-in and points the app's settings at it. */
    public static RouteServiceStandIn startRouteService() {
        RouteServiceStandIn service = new RouteServiceStandIn(0).start();
        RoutePlannerScreen.settings.setEndpoint("http://127.0.0.1:" + service.getPort() + "/bbbike.cgi");
        return service;
    }

    /** Plans a route as a user would: names and places two waypoints, then taps route, GPX and OsmAnd. */
    public static void useScreen(Activity activity) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        List<EditText> fields = all(screen, EditText.class);
        MapView picker = all(screen, MapView.class).get(0);
        String[] names = {"Alexanderplatz", "Zoo"};
        for (int i = 0; i < 2; i++) {
            fields.get(i).requestFocus();
            fields.get(i).setText(names[i]);
            tap(picker, picker.getWidth() * (1 + i) / 3f, picker.getHeight() * (1 + i) / 3f);
        }
        press(screen, R.string.route, () -> all(screen, MapView.class).size() == 2);
        press(screen, R.string.gpx, () -> status(screen).endsWith(".gpx"));
        press(screen, R.string.osmand, () -> !status(screen).isEmpty() && !status(screen).endsWith(".gpx"));
    }

    /** The screen's status line: the last text view. */
    public static String status(View screen) {
        List<TextView> texts = all(screen, TextView.class);
        return texts.get(texts.size() - 1).getText().toString();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void press(View screen, int text, BooleanSupplier done) throws InterruptedException {
        for (Button button : all(screen, Button.class)) {
            if (button.getText().toString().equals(screen.getContext().getString(text))) {
                button.performClick();
            }
        }
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The views of a type under root, in drawing order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}

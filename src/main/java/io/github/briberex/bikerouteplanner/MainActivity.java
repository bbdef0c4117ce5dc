/*
 * Configures the osmdroid map library, sets up edge-to-edge system bars, and installs a
 * ComposeHostView that shows SharedHelpers.mainContent as the activity's content. Map settings are
 * loaded from the default shared preferences before the user agent, base path and tile expiration
 * are overridden. The bar styles and dark-theme flags are passed to an edge-to-edge handler chosen
 * by API level. An existing ComposeHostView in the content root is reused. Otherwise a new one is
 * created, the activity is registered as view-tree owner where none is set, and the view becomes
 * the content.
 */
package io.github.briberex.bikerouteplanner;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.osmdroid.config.Configuration;

import unnamed.Api29EdgeToEdgeHandler;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.ComposeHostView;
import unnamed.ContentLambda;
import unnamed.EdgeToEdgeHandler;
import unnamed.LayoutDefaults;
import unnamed.LegacyEdgeToEdgeHandler;
import unnamed.LifecycleOwnerLookup;
import unnamed.SavedStateOwnerLookup;
import unnamed.ScrimColors;
import unnamed.SharedHelpers;
import unnamed.ThemeCheck;
import unnamed.ViewModelOwnerLookup;

public final class MainActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Preferences are loaded first, so the three settings applied after this line take effect
        // on top of whatever load read.
        Configuration.getInstance().load(getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
        // Identifies the app and its package name in the requests osmdroid makes.
        Configuration.getInstance().setUserAgentValue("BikeRoutePlanner-AndroidApp/1.0 (privater Gebrauch; " + getPackageName() + ")");
        // Map files go under the app-specific external files directory, which getExternalFilesDir
        // returns when the type is null.
        Configuration.getInstance().setOsmdroidBasePath(getExternalFilesDir((String) null));
        // Extend tile expiration by 30 days
        Configuration.getInstance().setExpirationExtendedDuration(2592000000L);
        int lightScrim = ScrimColors.light;
        ThemeCheck themeCheck = ThemeCheck.DEFAULT;
        BarStyle statusBarStyle = new BarStyle(0, 0, themeCheck);
        int navigationLight = ScrimColors.light;
        int navigationDark = ScrimColors.dark;
        BarStyle navigationBarStyle = new BarStyle(navigationLight, navigationDark, themeCheck);
        View decorView = getWindow().getDecorView();
        // Each getClass call throws NullPointerException on a null value, so a missing view,
        // resources or window fails here rather than inside the handler.
        decorView.getClass();
        Resources resources = decorView.getResources();
        resources.getClass();
        // Both dark flags come from the same check on the same decor view's resources, so they
        // always agree.
        boolean statusBarDark = ((Boolean) themeCheck.evaluate(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        resources2.getClass();
        boolean navigationBarDark = ((Boolean) themeCheck.evaluate(resources2)).booleanValue();
        // API level 29 and higher uses Api29EdgeToEdgeHandler, and lower levels use
        // LegacyEdgeToEdgeHandler.
        EdgeToEdgeHandler edgeToEdge = Build.VERSION.SDK_INT >= 29 ? new Api29EdgeToEdgeHandler() : new LegacyEdgeToEdgeHandler();
        Window window = getWindow();
        window.getClass();
        edgeToEdge.apply(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        ContentLambda content = SharedHelpers.mainContent;
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.defaultParams;
        ViewGroup contentRoot = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        ComposeHostView existingView = null;
        // getChildAt returns null for an empty content root, and instanceof is false for null, so
        // a fresh view is built in that case.
        View firstChild = contentRoot.getChildAt(0);
        if (firstChild instanceof ComposeHostView) {
            existingView = (ComposeHostView) firstChild;
        }
        // On the reuse path only the content is replaced and the method returns, skipping the
        // owner tags and setContentView.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // The owner tags are set on the decor view before setContentView attaches the new view, so
        // lookups made during attachment can find them.
        View decorView2 = getWindow().getDecorView();
        // Register this activity as view tree owner where none is set yet
        if (LifecycleOwnerLookup.find(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelOwnerLookup.find(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateOwnerLookup.find(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, LayoutDefaults.defaultParams);
    }
}

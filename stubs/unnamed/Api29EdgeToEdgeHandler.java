// Stand-in for the UI toolkit's edge-to-edge setup from API 29: the system adds no contrast scrims.
package unnamed;

import android.view.View;
import android.view.Window;

public class Api29EdgeToEdgeHandler extends LegacyEdgeToEdgeHandler {
    @Override
    public void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View decorView,
                      boolean statusBarDark, boolean navigationBarDark) {
        super.apply(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        window.setStatusBarContrastEnforced(false);
        // androidx keeps this on for auto-night navigation styles.
        window.setNavigationBarContrastEnforced(false);
    }
}

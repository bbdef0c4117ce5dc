// Stand-in for the UI toolkit's edge-to-edge setup: bar colours and content drawn behind the bars.
package unnamed;

import android.view.View;
import android.view.Window;

public interface EdgeToEdgeHandler {
    void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View decorView,
               boolean statusBarDark, boolean navigationBarDark);
}

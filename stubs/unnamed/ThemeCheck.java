// Stand-in for the UI toolkit's dark theme check: night mode read from the resources' configuration.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeCheck {
    public static final ThemeCheck DEFAULT = new ThemeCheck();

    public Boolean evaluate(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}

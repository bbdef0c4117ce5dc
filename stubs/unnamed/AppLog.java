// Stand-in for the toolkit's logger: hands messages on to the Android log at the given priority.
package unnamed;

import android.util.Log;

public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();

    public static void log(AppLog logger, String message, int priority) {
        Log.println(priority, "AppLog", message);
    }
}

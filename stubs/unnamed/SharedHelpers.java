// Stand-in for the app's shared helpers: small functions and values that several files call.
package unnamed;

import android.widget.LinearLayout;

public final class SharedHelpers {
    /** The app's start screen; a plain vertical column until the route planner screen fills it. */
    public static ContentLambda mainContent = host -> {
        LinearLayout column = new LinearLayout(host.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        host.addView(column);
    };
}

// Stand-in for the app's shared helpers: Kotlin's equality intrinsic, the plugin's empty serializer
// array, and the start screen.
package unnamed;

import android.widget.LinearLayout;

import kotlinx.serialization.KSerializer;

public final class SharedHelpers {
    public static final KSerializer[] emptySerializers = Intrinsics.EMPTY_SERIALIZER_ARRAY;

    /** The app's start screen; a plain vertical column until the route planner screen fills it. */
    public static ContentLambda mainContent = host -> {
        LinearLayout column = new LinearLayout(host.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        host.addView(column);
    };

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

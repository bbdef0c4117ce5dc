// Stand-in for the app's shared helpers: Kotlin's equality intrinsic, the plugin's empty serializer
// array, and the start screen.
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SharedHelpers {
    public static final KSerializer[] emptySerializers = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    /** The app's start screen. */
    public static ContentLambda mainContent = RoutePlannerScreen.INSTANCE;

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

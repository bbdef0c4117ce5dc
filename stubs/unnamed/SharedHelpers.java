// Stand-in for shared helpers compiled into the app (Kotlin's equality intrinsic, the plugin's empty serializer array).
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SharedHelpers {
    public static final KSerializer[] emptySerializers = Intrinsics.EMPTY_SERIALIZER_ARRAY;

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

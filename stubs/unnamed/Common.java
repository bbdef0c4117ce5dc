// Stand-in for the UI toolkit's shared helpers: equality and the text context menu's item keys.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class Common {
    public static final Object CUT_KEY = "cut";
    public static final Object COPY_KEY = "copy";
    public static final Object PASTE_KEY = "paste";
    public static final Object SELECT_ALL_KEY = "selectAll";

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

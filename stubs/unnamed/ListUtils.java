// Stand-in for Kotlin's list helpers; hands on to the Kotlin standard library.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class ListUtils {
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}

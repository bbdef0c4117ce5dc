// Stand-in for Kotlin's collection and math helpers; hands on to the Kotlin standard library.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public class CommonUtils {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }
}

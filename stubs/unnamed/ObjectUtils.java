// Stand-in for the shared helpers a Kotlin data class's hashCode and toString are compiled into.
package unnamed;

public final class ObjectUtils {
    public static int combine(int hash, int factor, String value) {
        return DataClassHelpers.hashWith(hash, factor, value);
    }

    public static String finishToString(StringBuilder sb, String value, String end) {
        return DataClassHelpers.finishString(sb, value, end);
    }
}

// Stand-in for the shared helpers a Kotlin data class's hashCode and toString are compiled into.
package unnamed;

public final class DataClassHelpers {
    public static int hashWith(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static String finishString(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}

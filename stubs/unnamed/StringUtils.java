// Stand-in for the Kotlin runtime's string builder helper.
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    public static String appendAndClose(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }
}

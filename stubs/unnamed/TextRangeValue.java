// Stand-in for the text toolkit's boxed text range (TextSpan under the selection manager's name).
package unnamed;

public final class TextRangeValue extends TextSpan {
    public TextRangeValue(long packedValue) {
        super(packedValue);
    }

    public static boolean rangeEquals(long first, long second) {
        return first == second;
    }
}

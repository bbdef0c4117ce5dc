// Stand-in for the Kotlin library's int range as a split gives it: one piece's character indices.
package unnamed;

public final class IntSpanRange extends IntSpan {
    public IntSpanRange(int first, int last) {
        super(first, last);
    }
}

// Stand-in for the Kotlin text library's split ranges: a text, its delimiter search and a piece limit (0: none).
package unnamed;

public final class DelimitedRanges {
    final CharSequence text;
    final DelimiterFinder finder;
    final int limit;

    public DelimitedRanges(CharSequence text, DelimiterFinder finder, int limit) {
        this.text = text;
        this.finder = finder;
        this.limit = limit;
    }
}

// Stand-in for the Kotlin text library's split iterator: each piece's range between delimiters.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MappedRangesIterator implements Iterator<IntSpanRange> {
    private final DelimitedRanges ranges;
    private int start;
    private int from;
    private int count;

    MappedRangesIterator(DelimitedRanges ranges) {
        this.ranges = ranges;
    }

    @Override
    public boolean hasNext() {
        return start >= 0;
    }

    @Override
    public IntSpanRange next() {
        if (start < 0) {
            throw new NoSuchElementException();
        }
        CharSequence text = ranges.text;
        int[] found = ++count == ranges.limit || from > text.length() ? null : ranges.finder.find(text, from);
        IntSpanRange piece;
        if (found == null) {
            piece = new IntSpanRange(start, text.length() - 1);
            start = -1;
        } else {
            piece = new IntSpanRange(start, found[0] - 1);
            start = found[0] + found[1];
            // After an empty delimiter the search moves one character on, so the split ends.
            from = found[1] == 0 ? start + 1 : start;
        }
        return piece;
    }
}

// Stand-in for the Kotlin library's sequence-as-iterable view over split ranges.
package unnamed;

import java.util.Iterator;

public final class MappedRanges implements Iterable<IntSpanRange> {
    private final DelimitedRanges ranges;

    public MappedRanges(int variant, DelimitedRanges ranges) {
        this.ranges = ranges;
    }

    @Override
    public Iterator<IntSpanRange> iterator() {
        return new MappedRangesIterator(ranges);
    }
}

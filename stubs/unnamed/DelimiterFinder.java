// Stand-in for the Kotlin text library's delimiter search in split: the nearest of several delimiters.
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class DelimiterFinder {
    private final List<String> delimiters;

    public DelimiterFinder(int variant, List<String> delimiters) {
        this.delimiters = delimiters;
    }

    /** {index, length} of the nearest delimiter at or after from (the first listed on a tie), or null. */
    int[] find(CharSequence text, int from) {
        int[] nearest = null;
        for (String delimiter : delimiters) {
            int index = StringsKt.indexOf(text, delimiter, from, false);
            if (index >= 0 && (nearest == null || index < nearest[0])) {
                nearest = new int[] {index, delimiter.length()};
            }
        }
        return nearest;
    }
}

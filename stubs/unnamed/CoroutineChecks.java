// Stand-in for the coroutine library's internal checks; an instance only marks its variant.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class CoroutineChecks {
    public final int variant;

    public CoroutineChecks(int variant) {
        this.variant = variant;
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

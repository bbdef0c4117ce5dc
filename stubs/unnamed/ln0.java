// Stand-in for the standard library's result check: hands on to kotlin.ResultKt.
package unnamed;

import kotlin.ResultKt;

public final class ln0 {
    /** Throws the exception a failed result carries. */
    public static void D(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

// Stand-in for the standard library's result check and a job's completion handler: hands on to kotlin.ResultKt and kotlinx.coroutines.Job.
package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class ln0 {
    /** Throws the exception a failed result carries. */
    public static void D(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Calls node when job completes, at once if it already has. */
    public static DisposableHandle u(Object job, boolean invokeImmediately, bf node) {
        return ((Job) job).invokeOnCompletion(false, invokeImmediately, node);
    }
}

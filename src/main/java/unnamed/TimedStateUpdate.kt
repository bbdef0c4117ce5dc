package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TimedStateUpdate(
    val owner: db,
    val contract: Any?,
    val value: f32,
    val onResult: Long,
    completion: fu?,
) : f22(1, completion), Function1<Any?, Any?> {
    var state: ec? = null
    var resumeToken: tk1? = null
    var label = 0

    override fun invoke(completion: Any?): Any? {
        return TimedStateUpdate(owner, contract, value, onResult, completion as fu).u(Unit)
    }

    override fun u(result: Any?): Any? {
        val step = label
        val bound: tk1
        val snapshot: ec
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            bound = resumeToken as tk1
            snapshot = state as ec
            // Each exit path that sees a CancellationException calls owner.c() before rethrowing,
            // including the resume path.
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e: CancellationException) {
                owner.c()
                throw e
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val next: Any?
            try {
                owner.c.f = owner.a.a(contract) as jc
                owner.e.setValue(value.c)
                owner.d.setValue(true)
                val current = owner.c
                // The snapshot is built after owner.c.f and the two values are set, so it holds
                // the updated fields, with Long.MIN_VALUE in the fifth slot.
                snapshot = ec(
                    current.d,
                    current.e.getValue(),
                    lm0.s(current.f),
                    current.g,
                    Long.MIN_VALUE,
                    current.i,
                )
                bound = tk1()
                val body = ab(owner, snapshot, bound, 0)
                // state and resumeToken are stored before label becomes 1 because step 1 reads
                // them back after a resume.
                state = snapshot
                resumeToken = bound
                label = 1
                next = ym0.c(snapshot, value, onResult, body, this)
            } catch (e: CancellationException) {
                owner.c()
                throw e
            }
            if (next === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        try {
            // bound.d is read only after ym0.c has completed, to choose between BoundReached and
            // Finished.
            val kind = if (bound.d) ac.BoundReached else ac.Finished
            owner.c()
            return bc(snapshot, kind)
        } catch (e: CancellationException) {
            owner.c()
            throw e
        }
    }
}

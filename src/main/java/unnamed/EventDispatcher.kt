package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class EventDispatcher {
    val handlers = c21(arrayOfNulls<ci>(16))

    fun dispatch(request: qk1, continuation: fu): Any? {
        var frame: ai? = null
        if (continuation is ai) {
            val flags = continuation.m
            // Reuse the caller's frame when it is flagged as resumable
            if ((flags and Int.MIN_VALUE) != 0) {
                continuation.m = flags - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = ai(this, continuation)
        }
        val result = frame.k
        val step = frame.m
        val count: Int
        val items: Array<Any?>
        val target: qk1
        var index: Int
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Restores the loop saved before the suspension. The index moves past the handler that
            // suspended, so it is not called again.
            count = frame.j
            val last = frame.i
            items = frame.h
            target = frame.g
            ResultUtils.throwOnFailure(result)
            index = last + 1
        } else {
            ResultUtils.throwOnFailure(result)
            val list = handlers
            // items and count are read once, so the loop keeps the count it started with even if
            // handlers changes during dispatch.
            items = list.d
            count = list.f
            target = request
            index = 0
        }
        while (index < count) {
            val handler = items[index] as ci
            val block = b9(4, target)
            // The loop variables are saved before every handler call because any handler may
            // suspend.
            frame.g = target
            frame.h = items
            frame.i = index
            frame.j = count
            frame.m = 1
            val out = mx.k(handler, block, frame)
            if (out === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            index++
        }
        return Unit
    }
}

/*
 * Calls bringIntoView on every handler in handlers, one after another and in order, for the same
 * RequestRect. Progress is stored in a DispatchFrame, so a suspension returns COROUTINE_SUSPENDED
 * and a later resume continues at the next handler. With no handlers it returns Unit at once.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class EventDispatcher {
    val handlers = ObjectVector()

    fun dispatch(request: RequestRect, continuation: ContinuationStep): Any? {
        var frame: DispatchFrame? = null
        if (continuation is DispatchFrame) {
            val flags = continuation.label
            // Reuse the caller's frame when it is flagged as resumable
            if ((flags and Int.MIN_VALUE) != 0) {
                // Clearing the top bit marks the frame as taken, so Int.MIN_VALUE + 1 becomes
                // label 1.
                continuation.label = flags - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = DispatchFrame(this, continuation)
        }
        val result = frame.result
        val step = frame.label
        val count: Int
        val items: Array<Any?>
        val target: RequestRect
        var index: Int
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            count = frame.count
            val last = frame.index
            // A resume reuses the stored array and count rather than reading handlers again.
            items = frame.items
            target = frame.target
            ResultUtils.throwOnFailure(result)
            index = last + 1
        } else {
            ResultUtils.throwOnFailure(result)
            val list = handlers
            items = list.items
            count = list.size
            target = request
            index = 0
        }
        while (index < count) {
            val handler = items[index] as BringIntoViewRequesterNode
            val block = RequestBounds(4, target)
            frame.target = target
            frame.items = items
            frame.index = index
            frame.count = count
            // All loop state is written before the call, because a suspension leaves this method
            // and the resume rebuilds everything from the frame.
            frame.label = 1
            val out = BringIntoView.bringIntoView(handler, block, frame)
            if (out === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            index++
        }
        return Unit
    }
}

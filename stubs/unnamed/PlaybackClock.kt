// Stand-in for the flow library's while-subscribed timing and command collector: hands commands on to a real FlowCollector.
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Negative times pass unchecked here, while kotlinx's WhileSubscribed rejects them.
 */
class PlaybackClock(val stopTimeoutMillis: Long, val replayExpirationMillis: Long)

class StateCollector(private val collector: FlowCollector<SharingCommand>) {
    suspend fun emitCommand(command: SharingCommand) = collector.emit(command)
}

object Timers {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

/*
 * Maps a count to sharing commands: a positive count starts sharing at once; otherwise it waits
 * out the stop timeout and then resets the replay cache.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

class PlaybackLoop(private val clock: PlaybackClock) {
    suspend fun play(collector: StateCollector, value: Int) {
        val replayExpiration = clock.replayExpirationMillis
        if (value > 0) {
            collector.emitCommand(SharingCommand.START)
            return
        }

        Timers.delay(clock.stopTimeoutMillis)

        // A zero expiry skips STOP and its wait.
        if (replayExpiration > 0) {
            collector.emitCommand(SharingCommand.STOP)
            Timers.delay(replayExpiration)
        }

        collector.emitCommand(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}

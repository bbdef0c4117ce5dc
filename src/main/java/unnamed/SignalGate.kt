package unnamed

class SignalGate(
    val inner: MeasureSource,
) : MeasureSource by inner {
    var pending = false
    var triggered = false
    val lock = ConnectionLock()

    fun onTriggered() {
        // Release happens only if someone waits; otherwise pending carries the signal, and the
        // next awaitEvent returns without waiting.
        pending = true
        if (lock.hasWaiters) {
            lock.release(null)
        }
    }

    suspend fun waitTriggered() {
        lock.await()
        pending = false
        triggered = false
    }

    /**
     * Wartet auf die Freigabe der Sperre, sofern weder [pending] noch [triggered]
     * gesetzt ist.
     * @return `true`, falls [onTriggered] gemeldet wurde, sonst `false`.
     */
    suspend fun awaitEvent(): Boolean {
        if (!pending && !triggered) {
            lock.await()
            lock.release(null)
        }
        return pending
    }
}

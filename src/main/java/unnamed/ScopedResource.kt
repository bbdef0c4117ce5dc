package unnamed

import java.io.FileNotFoundException

open class ScopedResource(
    private val factory: ResourceFactory,
    private val config: ResourceConfig,
) : AutoCloseable {
    private val closed = AtomicFlagHolder()

    open suspend fun openAndRelease(): OpenResult? {
        // Once close() has set the flag, every later call fails and returns null; nothing clears
        // the flag again.
        if (closed.flag.get()) {
            CoroutineChecks.fail("This scope has already been closed.")
            return null
        }
        return try {
            WrappedResource(factory.openSource(config)).use { ResourceOpener.read(it) }
        } catch (error: FileNotFoundException) {
            // A missing file only falls back to the default when it really does not exist
            if (factory.exists(config)) throw error
            OpenResult(true)
        }
    }

    override fun close() {
        closed.flag.set(true)
    }
}

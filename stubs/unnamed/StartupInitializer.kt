// Stand-in for the startup library: components created at app start after the ones they depend on.
package unnamed

import android.content.Context
import android.os.Trace

interface StartupInitializer {
    fun create(context: Context): Any?

    fun dependencies(): List<Class<*>>
}

class StartupException(cause: Throwable) : RuntimeException(cause)

object Tracing {
    fun isEnabled(): Boolean = Trace.isEnabled()

    fun beginSection(name: String) = Trace.beginSection(name)
}

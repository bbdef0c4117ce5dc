// Stand-in for the storage library's file access: opens, checks and reads the file a config names.
package unnamed

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean

class ResourceConfig(val file: File)

class ResourceFactory {
    fun openSource(config: ResourceConfig): InputStream = FileInputStream(config.file)

    fun exists(config: ResourceConfig): Boolean = config.file.exists()
}

class WrappedResource(val stream: InputStream) : Closeable by stream

/** The content read, or the default (empty) when isDefault is set. */
class OpenResult(val isDefault: Boolean, val text: String = "")

object ResourceOpener {
    fun read(resource: WrappedResource) = OpenResult(false, resource.stream.readBytes().decodeToString())
}

class AtomicFlagHolder {
    val flag = AtomicBoolean()
}

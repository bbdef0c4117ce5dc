// Stand-in for the HTTP converter internals: request bodies from serialized values, on OkHttp and okio.
package unnamed

import java.nio.charset.Charset
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

interface RequestBodyConverter {
    fun toRequestBody(o: Any?): Any?
}

// Holds the format that values are written in
class FormatHolder(@JvmField val format: Any?)

object CharsetDefaults {
    @JvmField
    val fallback: Charset = Charsets.UTF_8
}

object RangeChecks {
    fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) =
        okhttp3.internal.checkOffsetAndCount(arrayLength, offset, count)
}

fun ByteArrayBody(contentType: MediaType?, size: Int, bytes: ByteArray): RequestBody =
    bytes.toRequestBody(contentType, 0, size)

object ByteEncoding {
    fun encodeUtf8(text: String): ByteString = text.encodeUtf8()
}

object PartTypes {
    @JvmField
    val defaultType = MultipartBody.MIXED
}

object PlatformUtils {
    fun currentThreadId(): Long = Thread.currentThread().id

    fun parseContentType(text: String): MediaType = text.toMediaType()
}

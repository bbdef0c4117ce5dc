// Stand-in for the standard library's stream writing helper.
package unnamed

import java.io.OutputStream
import java.nio.charset.Charset

object lh {
    /** Writes text to stream in charset. */
    fun f0(stream: OutputStream, text: String, charset: Charset) = stream.write(text.toByteArray(charset))
}

// Stand-in for the standard library's charsets: UTF-8.
package unnamed

object am {
    @JvmField
    val a: java.nio.charset.Charset = Charsets.UTF_8
}

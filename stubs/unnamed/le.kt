// Stand-in for the coroutine library's Unsafe holder: the JVM's Unsafe, as UnsafeAccess gives it.
package unnamed

object le {
    @JvmField
    val a = UnsafeAccess.UNSAFE
}

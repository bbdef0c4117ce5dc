// Stand-in for the unsafe field writer: sets a field given by its reflected Field.
package unnamed

import java.lang.reflect.Field

object le {
    @JvmField
    val a = Writer()

    class Writer {
        fun putObjectVolatile(target: Any?, field: Field, value: Any?) = field.set(target, value)
    }
}

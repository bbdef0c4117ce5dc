// Stand-in for the text toolkit's edit processor and its undo list node: a value with a link to the next node.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class EditNode {
    public Object next;
    public Object value;

    public EditNode(Object next, Object value) {
        this.next = next;
        this.value = value;
    }

    // Applies the edit commands in order to the held field value and keeps the result.
    public FieldValue apply(List commands) {
        for (Object command : commands) {
            value = ((Function1<Object, Object>) command).invoke(value);
        }
        return (FieldValue) value;
    }
}

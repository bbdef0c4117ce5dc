// Stand-in for the context menu's clipboard actions: 1 cut, 2 copy, 3 paste.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ClipboardAction implements Function0<Object> {
    public final SelectionManager manager;
    public final int kind;

    public ClipboardAction(SelectionManager manager, Object continuation, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            manager.cut();
        } else if (kind == 2) {
            manager.copy(true);
        } else {
            manager.paste();
        }
        return UnitValue.INSTANCE;
    }
}

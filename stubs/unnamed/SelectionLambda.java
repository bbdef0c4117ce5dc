// Stand-in for the context menu's selection lambdas: 1 select all, 0 show the toolbar again, 2 autofill (hides the toolbar).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SelectionLambda implements Function0<Object> {
    public final SelectionManager manager;
    public final int id;

    public SelectionLambda(SelectionManager manager, int id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 1) {
            manager.selectAll();
        } else {
            manager.setToolbarShown(id == 0);
        }
        return UnitValue.INSTANCE;
    }
}

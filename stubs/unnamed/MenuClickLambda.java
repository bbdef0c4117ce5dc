// Stand-in for the context menu's click: runs the action, then the follow-up if any.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MenuClickLambda implements Function0<Object> {
    public final Function0 action;
    public final int id;
    public final Function0 after;

    public MenuClickLambda(Function0 action, int id, Function0 after) {
        this.action = action;
        this.id = id;
        this.after = after;
    }

    @Override
    public Object invoke() {
        action.invoke();
        if (after != null) {
            after.invoke();
        }
        return UnitValue.INSTANCE;
    }
}

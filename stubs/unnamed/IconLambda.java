// Stand-in for the context menu's icon lambdas: 0 an item's icon attribute, 2 a drawable, 3 a remote action's icon.
package unnamed;

import android.app.RemoteAction;

import kotlin.jvm.functions.Function0;

public final class IconLambda implements Function0<Object> {
    public final int id;
    public final Object source;

    public IconLambda(int id, Object source) {
        this.id = id;
        this.source = source;
    }

    @Override
    public Object invoke() {
        if (id == 0) {
            return ((LabeledMenuEntry) source).iconAttr;
        }
        return id == 3 ? ((RemoteAction) source).getIcon() : source;
    }
}

// Stand-in for the context menu's click lambdas: 7 an item's click then close, 20 a classification's intent, 21 a launched action.
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassification;

import kotlin.jvm.functions.Function0;

public final class BoundLambda implements Function0<Object> {
    public final Object first;
    public final int id;
    public final Object second;

    public BoundLambda(Object first, int id, Object second) {
        this.first = first;
        this.id = id;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (id == 7) {
            ((LabeledMenuEntry) first).onClick.invoke();
            ((MenuController) second).close();
        } else if (id == 20) {
            ((Context) first).startActivity(((TextClassification) second).getIntent());
        } else {
            ((CoroutineHost) first).launch((Function0) second);
        }
        return UnitValue.INSTANCE;
    }
}

// Stand-in for the context menu's label lambdas: 4 an item's label, 17 a classification's, 18 a remote action's title.
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import kotlin.jvm.functions.Function0;

public final class LabelLambda implements Function0<Object> {
    public final int id;
    public final Object source;

    public LabelLambda(int id, Object source) {
        this.id = id;
        this.source = source;
    }

    @Override
    public Object invoke() {
        if (id == 4) {
            return ((LabeledMenuEntry) source).label;
        }
        return String.valueOf(id == 17 ? ((TextClassification) source).getLabel() : ((RemoteAction) source).getTitle());
    }
}

// Stand-in for the context menu's remote action click: sends the action's intent.
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;

import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0<Object> {
    public final int id;
    public final RemoteAction action;

    public ActionLambda(int id, RemoteAction action) {
        this.id = id;
        this.action = action;
    }

    @Override
    public Object invoke() {
        try {
            action.getActionIntent().send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        return UnitValue.INSTANCE;
    }
}

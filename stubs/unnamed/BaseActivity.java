// Stand-in for the UI toolkit's activity base: a plain Activity that hosts the app's views.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import kotlin.jvm.functions.Function1;

public class BaseActivity extends Activity {
    /** Takes the data of a result for this activity: the picked item's Uri, or null when cancelled. */
    public Function1<Object, Object> resultCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCallback != null) {
            resultCallback.invoke(resultCode == RESULT_OK && data != null ? data.getData() : null);
        }
    }
}

// Stand-in for the UI toolkit's activity base: a plain Activity that hosts the app's views.
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
}

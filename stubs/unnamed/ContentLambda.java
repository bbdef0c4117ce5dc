// Stand-in for the UI toolkit's content function: builds a screen's plain views into its host.
package unnamed;

import android.view.ViewGroup;

public interface ContentLambda {
    void invoke(ViewGroup host);
}

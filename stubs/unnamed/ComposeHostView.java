// Stand-in for the UI toolkit's host view: a FrameLayout that holds the views its content builds.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeHostView extends FrameLayout {
    public ComposeHostView(Context context) {
        super(context);
    }

    /** Plain views have no composition to join, so the parent context is not kept. */
    public void setParentCompositionContext(Object parent) {
    }

    /**
     * Builds at once; ComposeView composes only when attached.
     */
    public void setContent(ContentLambda content) {
        removeAllViews();
        content.invoke(this);
    }
}

// Stand-in for the UI toolkit's haptic feedback: hands on to the view's own.
package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

public final class HapticsHandler {
    private final View view;

    public HapticsHandler(View view) {
        this.view = view;
    }

    public void perform() {
        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
    }
}

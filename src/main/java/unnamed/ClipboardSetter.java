/*
 * Writes a clip to the system clipboard held by a ClipboardHolder; a null clip means the clipboard
 * is cleared.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;

public final class ClipboardSetter implements ClipboardSink {
    public final ClipboardHolder clipboardManager;

    public ClipboardSetter(ClipboardHolder clipboardManager) {
        this.clipboardManager = clipboardManager;
    }

    public final void setClip(ClipContent clip) {
        ClipboardManager clipboardManager = this.clipboardManager.manager;
        if (clip == null) {
            // clearPrimaryClip exists only from API 28, so older releases get an empty plain-text
            // clip instead.
            if (Build.VERSION.SDK_INT >= 28) {
                clipboardManager.clearPrimaryClip();
                return;
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
                return;
            }
        }
        clipboardManager.setPrimaryClip(clip.clipData);
    }
}

// Stand-in for the UI toolkit's holder of Android's clipboard manager.
package unnamed;

import android.content.ClipboardManager;

public final class ClipboardHolder {
    public final ClipboardManager manager;

    public ClipboardHolder(ClipboardManager manager) {
        this.manager = manager;
    }
}

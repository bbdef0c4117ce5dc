// Stand-in for the UI toolkit's composer: remembers values between runs, keeps the restart scope,
// and shows the emitted icon as an image view inside its host view.
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class UiComposer {
    public final ViewGroup host;
    private final HashMap<Integer, ArrayList<Object>> remembered = new HashMap<>();
    private ArrayList<Object> values;
    private int slot;
    private RestartScope scope;
    private ImageView iconView;

    public UiComposer(ViewGroup host) {
        this.host = host;
    }

    public void startRestartGroup(int key) {
        values = remembered.computeIfAbsent(key, k -> new ArrayList<>());
        slot = 0;
        scope = new RestartScope();
    }

    /** True when the value differs from the one remembered at this place in the group's last run. */
    public boolean changed(boolean value) {
        boolean known = slot < values.size();
        boolean differs = !known || !values.get(slot).equals(value);
        if (known) {
            values.set(slot, value);
        } else {
            values.add(value);
        }
        slot++;
        return differs;
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged;
    }

    /** The group's last output stays shown. */
    public void skipToGroupEnd() {
    }

    public RestartScope endRestartGroup() {
        return scope;
    }

    /** Runs the last group again through its restart block, as the toolkit does on a state change. */
    public void recompose() {
        // The toolkit schedules this for a later frame; here it runs at once and only for the
        // group started last.
        scope.block.invoke(this, 0);
    }

    void showIcon(VectorImage image, String description, UiModifier modifier) {
        if (iconView == null) {
            iconView = new ImageView(host.getContext());
            host.addView(iconView);
        }
        iconView.setImageDrawable(image);
        iconView.setContentDescription(description);
        iconView.setRotation(modifier instanceof LayerModifiers ? ((LayerModifiers) modifier).rotation : 0.0F);
    }
}

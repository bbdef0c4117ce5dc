// Stand-in for the text toolkit's context menu item: key, label, icon attribute (0 for none) and click.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LabeledMenuEntry implements MenuEntry {
    public final Object key;
    public final String label;
    public final int iconAttr;
    public final Function0 onClick;

    public LabeledMenuEntry(Object key, String label, int iconAttr, Function0 onClick) {
        this.key = key;
        this.label = label;
        this.iconAttr = iconAttr;
        this.onClick = onClick;
    }
}

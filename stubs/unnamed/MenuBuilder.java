// Stand-in for the UI toolkit's menu builder: entries of [label, icon, click], or the separator.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MenuBuilder {
    public final List<Object> entries = new ArrayList<>();

    public static void addItem(MenuBuilder builder, Function0 label, ComposableBody icon, Function0 onClick, int flags) {
        builder.entries.add(Arrays.asList(label.invoke(), icon, onClick));
    }
}

// Stand-in for the UI toolkit's restart scope: the block that runs a group again.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartScope {
    public Function2<UiComposer, Integer, Unit> block;
}

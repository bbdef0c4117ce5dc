// Stand-in for the UI toolkit's motion duration scale, read from a coroutine context (1 if absent).
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class AnimationScales extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<AnimationScales> KEY = new CoroutineContext.Key<AnimationScales>() {
    };
    private final float scale;

    public AnimationScales(float scale) {
        super(KEY);
        this.scale = scale;
    }

    public static float durationScale(CoroutineContext context) {
        AnimationScales scales = context.get(KEY);
        // Negative scales pass here; Compose's durationScale throws on them.
        return scales == null ? 1.0f : scales.scale;
    }
}

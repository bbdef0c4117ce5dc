// Stand-in for the UI toolkit's animation frame: current value, velocity, running flag and cancel.
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds fields only, whereas the UI toolkit's animation scope also has cancelAnimation and value
 * getters.
 */
public final class AnimationStepScope {
    public final ObservableState currentValue;
    public final TimedAnimation animation;
    public final Object velocityVector;
    public final ObservableState runningState;
    public final Function0<Object> cancelAction;

    public AnimationStepScope(ObservableState currentValue, TimedAnimation animation, Object velocityVector,
            ObservableState runningState, Function0<Object> cancelAction) {
        this.currentValue = currentValue;
        this.animation = animation;
        this.velocityVector = velocityVector;
        this.runningState = runningState;
        this.cancelAction = cancelAction;
    }
}

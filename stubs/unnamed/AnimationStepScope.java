// Stand-in for the UI toolkit's animation frame: current value, velocity, running flag and cancel.
package unnamed;

public final class AnimationStepScope {
    public final ObservableState currentValue;
    public final TimedAnimation animation;
    public final Object velocityVector;
    public final ObservableState runningState;
    public final NoArgFunction cancelAction;

    public AnimationStepScope(ObservableState currentValue, TimedAnimation animation, Object velocityVector,
            ObservableState runningState, NoArgFunction cancelAction) {
        this.currentValue = currentValue;
        this.animation = animation;
        this.velocityVector = velocityVector;
        this.runningState = runningState;
        this.cancelAction = cancelAction;
    }
}

// Stand-in for one animation of an infinite transition: its value and its own play-time offset.
package unnamed;

public final class TransitionAnimation {
    public final TransitionState transition;
    public final TimedAnimation animation;
    public final MutableValueState valueState;
    public boolean needsReset;
    public boolean finished;
    public long startOffset;

    public TransitionAnimation(TransitionState transition, TimedAnimation animation) {
        this.transition = transition;
        this.animation = animation;
        this.valueState = new MutableValueState(animation.valueAtTime(0));
        transition.animations.add(this);
    }
}

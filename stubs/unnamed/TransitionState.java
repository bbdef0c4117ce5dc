// Stand-in for the UI toolkit's infinite transition: its animations, start time and running flags.
package unnamed;

public final class TransitionState {
    public long startTime = Long.MIN_VALUE;
    public final ObjectVector animations = new ObjectVector();
    public final MutableValueState isRunning = new MutableValueState(Boolean.FALSE);
    public final MutableValueState pendingState = new MutableValueState(Boolean.FALSE);
}

// Stand-in for the UI toolkit's drag or animation state: its value, whether it runs, and its job.
package unnamed;

public final class DragState {
    public final MutableValueState value;
    public final MutableValueState active = new MutableValueState(Boolean.TRUE);
    public final CancellableTask job;

    public DragState(Object value, CancellableTask job) {
        this.value = new MutableValueState(value);
        this.job = job;
    }
}

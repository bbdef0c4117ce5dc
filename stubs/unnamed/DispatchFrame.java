// Stand-in for the compiler's continuation frame of EventDispatcher.dispatch: keeps its loop while a handler suspends.
package unnamed;

public final class DispatchFrame extends ContinuationStep {
    public RequestRect target;
    public Object[] items;
    public int index;
    public int count;
    public Object result;
    public int label;
    private final EventDispatcher dispatcher;

    public DispatchFrame(EventDispatcher dispatcher, ContinuationStep completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return dispatcher.dispatch(target, this);
    }
}

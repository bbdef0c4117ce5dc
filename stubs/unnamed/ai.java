// Stand-in for the compiler's continuation frame of EventDispatcher.dispatch: keeps its loop while a handler suspends.
package unnamed;

public final class ai extends fu {
    public qk1 g;
    public Object[] h;
    public int i;
    public int j;
    public Object k;
    public int m;
    private final EventDispatcher dispatcher;

    public ai(EventDispatcher dispatcher, fu completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object u(Object result) {
        k = result;
        m |= Integer.MIN_VALUE;
        return dispatcher.dispatch(g, this);
    }
}

// Stand-in for the text field's keyboard action scope, which holds the handler.
package unnamed;

public final class ImeActionOwner {
    public final ImeActionHandler handler;

    public ImeActionOwner(ImeActionHandler handler) {
        this.handler = handler;
    }
}

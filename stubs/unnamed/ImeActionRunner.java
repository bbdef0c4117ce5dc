// Stand-in for the text field's keyboard action runner.
package unnamed;

public final class ImeActionRunner {
    public final ImeActionOwner owner;

    public ImeActionRunner(ImeActionOwner owner) {
        this.owner = owner;
    }
}

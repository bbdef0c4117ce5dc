// Stand-in for the text field's keyboard action handler: runs an IME action, true when it was handled; MixedStateHolder implements it.
package unnamed;

public interface ImeActionHandler {
    boolean performImeAction(int imeAction);
}

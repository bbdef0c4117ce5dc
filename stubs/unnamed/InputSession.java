// Stand-in for the input method session of a text field: keeps the last value sent to the keyboard.
package unnamed;

public final class InputSession {
    public FieldValue value;

    public void updateState(Object oldValue, FieldValue newValue) {
        // This stub only keeps newValue, while the toolkit's input session also sends the new
        // value on to the platform input method.
        this.value = newValue;
    }
}

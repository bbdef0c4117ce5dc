// Stand-in for the UI toolkit's state sync: a running drag's value is copied to the state it drives.
package unnamed;

public final class StateSync {
    public static void sync(DragState from, DragState to) {
        to.value.setValue(from.value.getValue());
    }
}

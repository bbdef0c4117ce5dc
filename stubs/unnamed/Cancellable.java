// Stand-in for the UI toolkit's started-and-cancelled callback.
package unnamed;

public interface Cancellable {
    void onStart();

    void cancel();
}

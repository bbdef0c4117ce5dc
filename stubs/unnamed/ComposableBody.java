// Stand-in for the UI toolkit's composable lambda: a key and the body it runs.
package unnamed;

public final class ComposableBody {
    public final int key;
    public final Object body;

    public ComposableBody(int key, Object body, boolean tracked) {
        this.key = key;
        this.body = body;
    }
}

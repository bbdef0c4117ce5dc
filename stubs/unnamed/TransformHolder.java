// Stand-in for the UI toolkit's draw transform, which acts on its draw context.
package unnamed;

public final class TransformHolder {
    public final Object context;

    public TransformHolder(Object context) {
        this.context = context;
    }
}

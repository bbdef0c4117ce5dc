// Stand-in for the text toolkit's holder of a text layout result.
package unnamed;

public class LayoutHolder {
    public final LayoutResult layout;

    public LayoutHolder(LayoutResult layout) {
        this.layout = layout;
    }
}

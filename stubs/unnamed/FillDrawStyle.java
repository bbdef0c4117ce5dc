// Stand-in for the UI toolkit's fill draw style.
package unnamed;

public final class FillDrawStyle extends PaintStyle {
    public static final FillDrawStyle INSTANCE = new FillDrawStyle();

    private FillDrawStyle() {
    }
}

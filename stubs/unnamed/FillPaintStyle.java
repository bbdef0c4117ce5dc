// Stand-in for the UI toolkit's fill draw style under the text painter's name.
package unnamed;

public final class FillPaintStyle {
    public static final FillDrawStyle INSTANCE = FillDrawStyle.INSTANCE;
}

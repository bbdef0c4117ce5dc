// Stand-in for the UI toolkit's empty modifier: changes nothing.
package unnamed;

public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
}

// Stand-in for the Kotlin runtime's Unit as the framework code returns it.
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}

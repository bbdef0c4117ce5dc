// Stand-in for the shared helper a Kotlin data class's hashCode is compiled into.
package unnamed;

public final class HashCombiner {
    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}

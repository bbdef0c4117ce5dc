// Stand-in for a boolean captured and written by a lambda.
package unnamed;

public final class BoolRef {
    public boolean value;
}

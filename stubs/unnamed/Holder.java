// Stand-in for an object captured and written by a lambda.
package unnamed;

public final class Holder {
    public Object value;
}

// Stand-in for Kotlin's Ref.ObjectRef: a value filled in after a lambda captured its holder.
package unnamed;

public final class ObjectHolder {
    public Object value;
}

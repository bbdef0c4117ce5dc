// Stand-in for Kotlin's Ref.FloatRef: a float that lambdas share and change.
package unnamed;

public final class FloatHolder {
    public float value;

    public FloatHolder(float value) {
        this.value = value;
    }
}

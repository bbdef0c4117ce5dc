// Stand-in for the UI toolkit's effect scope that an effect body runs in.
package unnamed;

public final class EffectScope {
}

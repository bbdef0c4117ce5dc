// Stand-in for the text toolkit's cached column kept across vertical cursor moves.
package unnamed;

public final class PositionCache {
    public Float cachedX;
}

/*
 * Holds a cache source plus two volatile slots visible across threads.
 */
package unnamed;

public final class LazyCacheHolder {
    public final CacheSource source;
    public volatile DefaultsEntry cachedDefaults;
    public volatile FilterEntry cachedFilter;

    public LazyCacheHolder(CacheSource source) {
        this.source = source;
    }
}

// Stand-in for the framework's cache source that LazyCacheHolder holds.
package unnamed;

public final class CacheSource {
}

// Stand-in for the framework's filter entry that LazyCacheHolder holds.
package unnamed;

public final class FilterEntry {
}

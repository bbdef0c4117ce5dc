// Stand-in for the framework's defaults entry that LazyCacheHolder holds.
package unnamed;

public final class DefaultsEntry {
}

// Stand-in for the UI toolkit's disposable effect scope.
package unnamed;

public final class DisposableScope {
}

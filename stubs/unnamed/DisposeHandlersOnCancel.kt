// Stand-in for kotlinx.coroutines' await-all disposer: drops every node's registration.
package unnamed

class DisposeHandlersOnCancel(private val nodes: Array<AwaitAllNode?>) {
    fun disposeAll() {
        for (node in nodes) node?.handle?.dispose()
    }
}

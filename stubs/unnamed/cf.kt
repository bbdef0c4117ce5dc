// Stand-in for kotlinx.coroutines' await-all disposer: drops every node's registration.
package unnamed

class cf(private val nodes: Array<bf?>) {
    fun b() {
        for (node in nodes) node?.i?.dispose()
    }
}

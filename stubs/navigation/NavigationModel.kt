// Stand-in for navigation NavControllerViewModel, NavDestination and NavGraph (navigation AAR only).
package navigation

class NavigationModel {
    val viewModelStores = HashMap<String, Any?>()
}

open class Node {
    @JvmField var parent: NodeGroup? = null
    @JvmField var id: Int = 0
}

class NodeTable {
    @JvmField var startId: Int = 0
    @JvmField val nodes = LinkedHashMap<Int, Node>()

    fun find(id: Int): Node? = nodes[id]
}

class NodeGroup : Node() {
    @JvmField val children = NodeTable()
}

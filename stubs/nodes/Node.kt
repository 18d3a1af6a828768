// Stand-in for Compose UI Modifier.Node (ui AAR only).
package nodes

open class Node {
    @JvmField var parent: Node? = null
    @JvmField var child: Node? = null
}

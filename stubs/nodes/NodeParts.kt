// Stand-in for Compose UI DepthSortedSet's TreeSet, its depth comparator and LayoutNode (ui AAR only).
package nodes

import java.util.TreeSet

open class UiNode(val depth: Int) {
    var attached = false

    fun isAttached(): Boolean = attached
}

object DepthComparator : Comparator<UiNode> {
    @JvmField
    val INSTANCE: Comparator<UiNode> = this

    override fun compare(a: UiNode, b: UiNode): Int {
        val byDepth = a.depth.compareTo(b.depth)
        return if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

class NodeSortedSet(comparator: Comparator<UiNode>) : TreeSet<UiNode>(comparator)

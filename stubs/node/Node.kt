// Stand-in for Compose ui node internals: ModifierNodeElement, ContentDrawScope, currentValueOf / invalidateDraw (ui AAR only).
package node

import modifier.ModifierNode

abstract class NodeElement {
    abstract fun create(): ModifierNode
    abstract fun update(node: ModifierNode)
}

class CanvasState(private val size: Long) {
    fun size(): Long = size
}

class DrawingScope(val canvasState: CanvasState, val layoutDirection: Any?)

object NodeUtils {
    /**
     * A key never set gives null in this stub, whereas Compose's currentValueOf returns the
     * local's default value.
     */
    @JvmStatic
    fun readLocal(node: ModifierNode, key: Any?): Any? = node.locals[key]

    @JvmStatic
    fun invalidateDraw(node: ModifierNode) {
        node.drawInvalidations++
    }

    @JvmStatic
    fun invalidateCache(node: ModifierNode) {
        node.cacheInvalidations++
    }
}

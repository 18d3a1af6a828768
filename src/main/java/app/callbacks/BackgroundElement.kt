/*
 * Holds the settings for drawing a background (color, tint, alpha and brush) and copies them into
 * a BackgroundNode, into a new node in create or an existing one in update. update always asks for
 * a redraw but clears the node's cache only when the brush differs, and equals and hashCode cover
 * the same four values.
 */
package app.callbacks

import graphics.ColorValue
import graphics.Fill
import graphics.Tint
import hashing.HashSteps
import modifier.ModifierNode
import node.NodeElement
import node.NodeUtils

internal class BackgroundElement(
        val color: Long = ColorValue.UNSPECIFIED,
        val colorFilter: Tint? = null,
        val brush: Fill,
) : NodeElement() {
    val alpha: Float = 1f

    override fun create(): ModifierNode = BackgroundNode().let {
        it.color = color
        it.colorFilter = colorFilter
        it.alpha = alpha
        it.brush = brush
        it.lastSize = 9205357640488583168L // two NaN halves: no size measured yet
        it
    }

    override fun update(node: ModifierNode) {
        (node as BackgroundNode).let {
            it.color = color
            it.colorFilter = colorFilter
            it.alpha = alpha

            // The node's outline is built from the brush, so only a new brush makes the cached
            // data stale; color, tint and alpha changes need just the redraw below.
            if (it.brush != brush) {
                it.brush = brush
                NodeUtils.invalidateCache(it)
            }

            NodeUtils.invalidateDraw(it)
        }
    }

    override fun equals(other: Any?): Boolean {
        val otherElement = other as? BackgroundElement ?: return false
        return ColorValue.same(color, otherElement.color) && colorFilter == otherElement.colorFilter &&
                alpha == otherElement.alpha && brush == otherElement.brush
    }

    override fun hashCode(): Int {
        var result = color.hashCode() * 31
        result = (result + (colorFilter?.hashCode() ?: 0)) * 31
        result = HashSteps.mixFloat(alpha, result, 31)
        return brush.hashCode() + result
    }
}

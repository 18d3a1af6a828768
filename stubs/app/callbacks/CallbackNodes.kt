// Stand-in for Compose foundation modifier nodes and merged lambdas used by the app.callbacks lambdas (foundation AAR only).
package app.callbacks

import modifier.ModifierNode
import graphics.Fill
import graphics.Tint
import events.Source2
import source.Source

/** Modifier.background's node: the drawn colour, brush and shape, and the outline cached for the last size. */
class BackgroundNode : ModifierNode() {
    var color: Long = 0L
    var colorFilter: Tint? = null
    var alpha: Float = 1f
    lateinit var brush: Fill
    var lastSize: Long = 0L
    var outline: Any? = null
}

/** Focusable node that reads the pinnable container local. */
class LocalAwareNode : ModifierNode()

/** Scrolling layout node: the scroll state and its axis. */
class OffsetNode(val offsetState: ScrollState, val reversed: Boolean) : ModifierNode()

/** Scroll state: the current scroll offset. */
class ScrollState(var current: ScrollOffset)

class ScrollOffset(private val value: Int) {
    fun intValue(): Int = value
}

/** A node that may handle a source event. */
interface Holder {
    fun handleSource(source: Source): Boolean
    fun handleSource2(source: Source2): Boolean
}

/** Merged lambda class; kind 15 places every measured item of [items]. */
class SecondaryCaseFunction(private val kind: Int, private val items: Any?) : (Any?) -> Any? {
    override fun invoke(placement: Any?): Any? {
        for (item in items as List<*>) (item as Function1<Any?, Any?>).invoke(placement)
        return Unit
    }
}

/** Something whose check runs once. */
fun interface DelayedChecker {
    fun check()
}

// Stand-in for Compose ui / foundation layout internals used by the app.callbacks lambdas (AAR only).
package layout

import placement.Placeable

object LayoutLocals {
    /** LocalPinnableContainer */
    @JvmField
    val key: Any = "LocalPinnableContainer"
}

/** A measured child. */
class MeasuredItem : Placeable()

/** Placement scope of a scrolling layout: where each child was placed. */
open class Placer {
    var placing = false
    val placed = ArrayList<Triple<MeasuredItem, Int, Int>>()

    companion object {
        /** placeRelativeWithLayer$default */
        @JvmStatic
        fun placeAt(placer: Placer, item: MeasuredItem, x: Int, y: Int) {
            placer.placed.add(Triple(item, x, y))
        }
    }
}

/** Lazy grid line provider: child constraints for a slot range (width in slots packed as a Long). */
class LineProvider(val spanProvider: Any?, private val slotWidth: Int) {
    fun childConstraints(startSlot: Int, span: Int): Long = (span * slotWidth).toLong()
}

class LayoutInfo(val size: Long)

/** Lazy list state: its latest layout info. */
class Measurer(var info: LayoutInfo) {
    fun layoutInfo(): LayoutInfo = info
}

/** BringIntoViewRequestPriorityQueue: its pending requests. */
class Owner(val holder: Any?)

// Stand-in for Compose foundation LazyGrid internals (foundation AAR only).
package grid

/** GridItemSpan */
class ItemSpan(val packedValue: Long)

/** One line of the grid: its first item and the items' spans. */
class LineConfiguration(val firstItemIndex: Int, val spans: List<ItemSpan>)

/** Splits items into lines of [slotsPerLine] slots, every item taking [spanOf] slots. */
open class SpanLayoutProvider(val slotsPerLine: Int, private val spans: (Int) -> Int, private val itemCount: Int) {
    fun spanOf(index: Int): Int = spans(index)

    fun lineConfiguration(line: Int): LineConfiguration {
        var index = 0
        var current = 0
        while (true) {
            val items = ArrayList<ItemSpan>()
            var used = 0
            val first = index
            while (index < itemCount && used + spanOf(index) <= slotsPerLine) {
                used += spanOf(index)
                items.add(ItemSpan(spanOf(index).toLong()))
                index++
            }
            if (current == line || index >= itemCount || items.isEmpty()) return LineConfiguration(first, items)
            current++
        }
    }
}

/** Measures one grid item. */
fun interface LineMeasurer {
    fun measure(index: Int, constraints: Long, slot: Int, span: Int, spacing: Int): Any?

    val spacing: Int
        get() = 0
}

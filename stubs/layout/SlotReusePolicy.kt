// Stand-in for androidx.compose.ui.layout.SubcomposeSlotReusePolicy (AAR only) and its SlotIdsSet.
package layout

import collections.OrderedSet

interface SlotReusePolicy {
    /** Whether a slot of one id can be reused for another. */
    fun areItemsEqual(p0: Any?, p1: Any?): Boolean

    /** Removes from the set the slot ids that should not be kept for reuse. */
    fun evictExpiredEntries(owner: SlotIdSet)
}

class SlotIdSet {
    val ids = OrderedSet<Any?>()

    fun add(id: Any?) = ids.add(id)

    fun remove(id: Any?) = ids.remove(id)
}

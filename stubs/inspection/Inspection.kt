// Stand-in for Compose runtime ComposerImpl / SlotTable / SlotReader (with traceForGroup) used by stackTraceForValue (runtime AAR only).
package inspection

/**
 * Slot table: five ints per group (the fifth is the group's first slot index), the slots, and
 * the nodes of node groups.
 */
class SlotTable(val groups: IntArray, val slots: Array<Any?>, val nodes: Map<Int, Any?>) {
    val groupsSize: Int
        get() = groups.size / 5

    fun openReader(): SlotReader = SlotReader(this)
}

class SlotReader(private val table: SlotTable) {
    var closed = false
    val groups: IntArray
        get() = table.groups
    val groupCount: Int
        get() = table.groupsSize
    val slotsSize: Int
        get() = table.slots.size

    fun isNode(group: Int): Boolean = table.nodes.containsKey(group)

    fun node(group: Int): Any? = table.nodes[group]

    fun slot(group: Int, index: Int): Any? = table.slots[groups[group * 5 + 4] + index]

    fun close() {
        closed = true
    }

    /** The trace of one group: the group and the matched slot, as positions. */
    fun traceForGroup(group: Int, slot: Int?): List<Any?> = listOf(SlotPosition(group, slot))
}

class SlotComposer(val slotTable: SlotTable, val rootInfo: Any?, private val prefix: List<Any?>) {
    fun pathPrefix(): Any = prefix
}

class SlotSearch(val composer: SlotComposer)

data class SlotPosition(val group: Int, val slot: Int?)

class SlotPath(val entries: List<Any?>, val rootInfo: Any?)

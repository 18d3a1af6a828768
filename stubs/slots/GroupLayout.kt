// Stand-in for Compose runtime SlotTable dataAnchor (runtime AAR only).
package slots

object GroupLayout {
    /** A group's first slot index: the fifth int of its record. */
    @JvmStatic
    fun dataIndex(groups: IntArray, group: Int): Int = groups[group * 5 + 4]
}

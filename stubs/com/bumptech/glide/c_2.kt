// Stand-in for a shrunk static bag holding Compose runtime SlotReader.traceForGroup (runtime AAR only).
package com.bumptech.glide

import inspection.SlotPosition
import inspection.SlotReader

object c_2 {
    /** The trace of one group: the group and the matched slot, as positions. */
    @JvmStatic
    fun P(reader: SlotReader, group: Int, slot: Int?): List<Any?> = listOf(SlotPosition(group, slot))
}

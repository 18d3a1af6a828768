// Stand-in for Media3 Timeline and Timeline.Period (AAR only): periods by uid with their offsets.
package timelines

class Period {
    @JvmField var uid: Any? = null
    @JvmField var offsetUs: Long = 0L
}

open class TimelineModel(private val periodOffsets: Map<Any?, Long> = emptyMap()) {
    open fun isEmpty(): Boolean = periodOffsets.isEmpty()

    fun hasPeriod(uid: Any?): Boolean = periodOffsets.containsKey(uid)

    open fun lookupPeriod(uid: Any?, period: Period) {
        period.uid = uid
        period.offsetUs = periodOffsets[uid] ?: 0L
    }
}

// Stand-in for androidx.recyclerview.widget.ViewInfoStore.InfoRecord (AAR only): pooled pre/post layout info.
package shared

import app.bridge.HolderInfo

class InfoRecord {
    var flags = 0
    var preInfo: HolderInfo? = null
    var postInfo: HolderInfo? = null

    /** Stand-in for androidx.core.util.Pools.SimplePool: keeps up to 20 released records. */
    class Pool {
        private val free = ArrayDeque<InfoRecord>()

        fun acquire(): InfoRecord? = free.removeLastOrNull()

        fun release(record: InfoRecord): Boolean {
            check(free.none { it === record }) { "Already in the pool!" }
            if (free.size >= 20) return false
            free.addLast(record)
            return true
        }
    }

    companion object {
        @JvmField
        val pool = Pool()

        @JvmStatic
        fun obtain(): InfoRecord = pool.acquire() ?: InfoRecord()
    }
}

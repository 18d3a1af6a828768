// Stand-in for Compose LazyLayoutPrefetchState's scheduler and PrefetchHandle (foundation AAR only).
package prefetch

class PrefetchHandle(val index: Int, val constraints: Long, val highPriority: Boolean, val onPremeasured: Any?) {
    var canceled = false

    fun cancel() {
        canceled = true
    }
}

class PrefetchScheduler {
    val scheduled = ArrayList<PrefetchHandle>()

    /**
     * This stub only records the handle, so the item is never premeasured and onPremeasured is
     * never called, unlike Compose's scheduler.
     */
    fun schedule(index: Int, constraints: Long, highPriority: Boolean, onPremeasured: Any?): PrefetchHandle =
        PrefetchHandle(index, constraints, highPriority, onPremeasured).also { scheduled.add(it) }
}

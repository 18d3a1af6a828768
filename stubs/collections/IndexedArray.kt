// Stand-in for androidx.collection.LongSparseArray (AAR-side internals): values slots with deferred removal of DELETED.
package collections

object Markers {
    @JvmField
    val DELETED = Any()
}

class IndexedArray<T>(initial: Array<Any?>?) {
    var slots: Array<Any?> = initial ?: arrayOfNulls(0)
    var needsCompaction = false
    private var count = slots.size

    fun size(): Int {
        compact()
        return count
    }

    @Suppress("UNCHECKED_CAST")
    fun valueAt(index: Int): T {
        compact()
        return slots[index] as T
    }

    private fun compact() {
        if (!needsCompaction) return
        var kept = 0
        for (i in 0 until count) {
            if (slots[i] !== Markers.DELETED) {
                slots[kept++] = slots[i]
            }
        }
        for (i in kept until count) slots[i] = null
        count = kept
        needsCompaction = false
    }
}

// Stand-in for androidx.collection MutableScatterSet / MutableObjectIntMap (collection jar is Kotlin-multiplatform; metadata layout kept): one metadata byte per slot, below 0x80 = occupied, 0x80 = empty.
package tables

/** Open-addressing table: capacity 8 * groups - 1 slots; the last metadata word is a sentinel. */
open class SlotTableBase(capacity: Int) {
    var metadata = LongArray((capacity + 1) / 8 + 1) { EMPTY }

    val capacity: Int
        get() = (metadata.size - 1) * 8 - 1

    fun isFull(index: Int): Boolean = (metadata[index shr 3] shr ((index and 7) shl 3)) and 255L < 128L

    fun mark(index: Int, value: Long) {
        val shift = (index and 7) shl 3
        metadata[index shr 3] = (metadata[index shr 3] and (255L shl shift).inv()) or (value shl shift)
    }

    /**
     * Takes the first empty slot by linear scan and callers mark it 0; the library probes from the
     * hash and stores hash bits there.
     */
    fun freeSlot(): Int {
        for (i in 0 until capacity) if (!isFull(i)) return i
        return -1
    }

    companion object {
        const val EMPTY = -9187201950435737472L
    }
}

/** MutableScatterSet */
class ObjectTable(capacity: Int = 7) : SlotTableBase(capacity) {
    var elements = arrayOfNulls<Any?>(this.capacity)

    fun add(element: Any?) {
        for (i in 0 until capacity) if (isFull(i) && elements[i] == element) return
        var slot = freeSlot()
        if (slot < 0) {
            val old = elements.copyOf()
            metadata = LongArray(metadata.size * 2 - 1) { EMPTY }
            elements = arrayOfNulls(capacity)
            for (e in old) add(e)
            slot = freeSlot()
        }
        elements[slot] = element
        mark(slot, 0L)
    }
}

/** MutableObjectIntMap */
class ObjectIntTable(capacity: Int = 7) : SlotTableBase(capacity) {
    var keys = arrayOfNulls<Any?>(this.capacity)
    var values = IntArray(this.capacity)

    fun set(key: Any?, value: Int) {
        for (i in 0 until capacity) if (isFull(i) && keys[i] == key) {
            values[i] = value
            return
        }
        var slot = freeSlot()
        if (slot < 0) {
            val oldKeys = keys.copyOf()
            val oldValues = values.copyOf()
            metadata = LongArray(metadata.size * 2 - 1) { EMPTY }
            keys = arrayOfNulls(capacity)
            values = IntArray(capacity)
            for (i in oldKeys.indices) set(oldKeys[i], oldValues[i])
            slot = freeSlot()
        }
        keys[slot] = key
        values[slot] = value
        mark(slot, 0L)
    }

    fun removeAt(index: Int) {
        keys[index] = null
        // Marks the slot empty; MutableObjectIntMap marks it deleted (0xFE) and lowers its size.
        mark(index, 128L)
    }
}

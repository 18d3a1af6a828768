// Stand-in for androidx.compose.runtime.Composer (runtime AAR only): remembers values in slots by call order and reports changed parameters.
package androidx.compose.runtime

/**
 * Composer: remembers values in slots by call order and reports changed parameters.
 */
open class Composer {
    val slots = ArrayList<Any?>()
    var cursor = 0
    var skipping = false

    private fun next(): Any? = if (cursor < slots.size) slots[cursor] else Empty

    private fun store(value: Any?) {
        if (cursor < slots.size) slots[cursor] = value else slots.add(value)
        cursor++
    }

    fun changed(value: Any?): Boolean {
        val changed = next() != value
        store(value)
        return changed
    }

    fun changed(value: Int): Boolean = changed(value as Any?)

    /** Flag bit 1 forces the run. */
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = parametersChanged || flags and 1 != 0 || !skipping

    fun startReplaceGroup(key: Int) {}

    fun endReplaceGroup() {}

    fun rememberedValue(): Any? {
        val value = next()
        store(value)
        return value
    }

    /** Replaces the value read by rememberedValue(). */
    fun updateRememberedValue(value: Any?) {
        slots[cursor - 1] = value
    }

    fun skipToGroupEnd() {}

    companion object {
        /** Marks a slot with nothing remembered yet. */
        val Empty: Any = Any()
    }
}

// Stand-in for Compose runtime classes under their shrunk names (runtime AAR only): Z_2 = MutableState, i0_2 = SnapshotMutableState, f0_2 = MutableFloatState, q_2 = state/flag statics, k_2 = Composer.Companion, G_2 = Composer, W0_2/t_2 = static/dynamic CompositionLocal.
package Z

import androidx.compose.runtime.MutableState

/** MutableState under its shrunk name. */
interface Z_2<T> : MutableState<T>

/** The snapshot state implementation: holds one value. */
class i0_2<T>(private var held: T) : Z_2<T> {
    override fun getValue(): T = held

    override fun setValue(value: T) {
        held = value
    }
}

/** MutableFloatState: a state holding a float. */
class f0_2(var floatValue: Float) : Z_2<Float> {
    override fun getValue(): Float = floatValue

    override fun setValue(value: Float) {
        floatValue = value
    }

    /** setFloatValue */
    fun h(v: Float) {
        floatValue = v
    }
}

object q_2 {
    /** mutableStateOf(value) */
    @JvmStatic
    fun u(value: Any?): i0_2<Any?> = i0_2(value)

    /** updateChangedFlags: restart flags are replayed as given. */
    @JvmStatic
    fun D(flags: Int): Int = flags
}

object k_2 {
    /** Composer.Empty: marks a slot with nothing remembered yet. */
    @JvmField
    val a: Any = Any()
}

/**
 * Composer: remembers values in slots by call order and reports changed parameters.
 */
open class G_2 {
    val slots = ArrayList<Any?>()
    var cursor = 0
    var skipping = false

    private fun next(): Any? = if (cursor < slots.size) slots[cursor] else k_2.a

    private fun store(value: Any?) {
        if (cursor < slots.size) slots[cursor] = value else slots.add(value)
        cursor++
    }

    /** changed(Object) */
    fun f(value: Any?): Boolean {
        val changed = next() != value
        store(value)
        return changed
    }

    /** changed(Int) */
    fun d(value: Int): Boolean = f(value)

    /** shouldExecute(parametersChanged, flags); flag bit 1 forces the run. */
    fun S(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || flags and 1 != 0 || !skipping

    /** startReplaceGroup */
    fun a0(key: Int) {}

    /** endReplaceGroup */
    fun p(flag: Boolean) {}

    /** rememberedValue */
    fun P(): Any? {
        val value = next()
        store(value)
        return value
    }

    /** updateRememberedValue: replaces the value read by P(). */
    fun l0(value: Any?) {
        slots[cursor - 1] = value
    }

    /** skipToGroupEnd */
    fun V() {}
}

/** StaticProvidableCompositionLocal: a composition local with its default value. */
open class W0_2(val defaultValue: () -> Any?)

/** DynamicProvidableCompositionLocal: a composition local with its default value. */
open class t_2(val defaultValue: () -> Any?)

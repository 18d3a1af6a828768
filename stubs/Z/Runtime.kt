// Stand-in for Compose runtime classes under their shrunk names (runtime AAR only): Z_2 = MutableState, i0_2 = SnapshotMutableState, f0_2 = MutableFloatState, q_2 = state statics, W0_2/t_2 = static/dynamic CompositionLocal.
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
}

/** StaticProvidableCompositionLocal: a composition local with its default value. */
open class W0_2(val defaultValue: () -> Any?)

/** DynamicProvidableCompositionLocal: a composition local with its default value. */
open class t_2(val defaultValue: () -> Any?)

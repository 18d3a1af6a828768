// Stand-in for Compose runtime classes under their shrunk names (runtime AAR only): f0_2 = MutableFloatState, W0_2/t_2 = static/dynamic CompositionLocal.
package Z

import androidx.compose.runtime.MutableState

/** MutableFloatState: a state holding a float. */
class f0_2(var floatValue: Float) : MutableState<Float> {
    override fun getValue(): Float = floatValue

    override fun setValue(value: Float) {
        floatValue = value
    }

    /** setFloatValue */
    fun h(v: Float) {
        floatValue = v
    }
}

/** StaticProvidableCompositionLocal: a composition local with its default value. */
open class W0_2(val defaultValue: () -> Any?)

/** DynamicProvidableCompositionLocal: a composition local with its default value. */
open class t_2(val defaultValue: () -> Any?)

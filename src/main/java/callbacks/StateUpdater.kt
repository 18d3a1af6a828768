package callbacks

import androidx.compose.runtime.MutableState

/** Observer callback; kind 5 copies each value into [state]. */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

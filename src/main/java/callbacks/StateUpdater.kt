package callbacks

import Z.Z_2

/** Observer callback; kind 5 copies each value into [state]. */
class StateUpdater(private val state: Z_2<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

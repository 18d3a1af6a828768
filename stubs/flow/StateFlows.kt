// Stand-in for kotlinx.coroutines StateFlowImpl / MutableStateFlow() under readable names (StateFlowImpl is package-private; updateState is private).
package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A MutableStateFlow; updateState(expected, value) sets the value when expected is null or matches. */
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
class MutableStateFlowImpl(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun updateState(expected: Any?, value: Any?): Boolean =
        if (expected == null) { this.value = value; true } else compareAndSet(expected, value)
}

object StateFlowFactory {
    @JvmStatic
    fun create(value: Any?): MutableStateFlowImpl = MutableStateFlowImpl(value)
}

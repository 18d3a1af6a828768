// Stand-in for Compose mutableStateOf under a shrinker holder name, and an unidentified runtime handle (runtime AAR only).
package runtime

import androidx.compose.runtime.MutableState

object StateFactory {
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
}

class RuntimeHandle

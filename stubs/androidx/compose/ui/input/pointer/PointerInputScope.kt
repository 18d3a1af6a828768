// Stand-in for androidx.compose.ui.input.pointer.PointerInputScope (ui AAR only): taps delivered with tap() go to the registered tap listeners.
package androidx.compose.ui.input.pointer

open class PointerInputScope {
    val tapListeners = ArrayList<(Any?) -> Any?>()

    /** Delivers one tap at [position] to every listener. */
    fun tap(position: Any?) {
        for (listener in tapListeners.toList()) listener(position)
    }
}

// Stand-in for androidx.compose.ui.input.pointer.PointerInputScope under its shrunk name s_2 (ui AAR only): taps delivered with tap() go to the registered tap listeners.
package K0

open class s_2 {
    val tapListeners = ArrayList<(Any?) -> Any?>()

    /** Delivers one tap at [position] to every listener. */
    fun tap(position: Any?) {
        for (listener in tapListeners.toList()) listener(position)
    }
}

// Stand-in for androidx.core SystemBarStateMonitor and its callback (AAR only).
package app.insets

import app.graphics.EdgeInsets

class InsetsDispatcher {
    val observers = ArrayList<Any?>()
    var lastInsets = EdgeInsets(0, 0, 0, 0)
    var lastStableInsets = EdgeInsets(0, 0, 0, 0)
}

class InsetsObserver(private val onChanged: (InsetsObserver) -> Unit) {
    var insets = EdgeInsets(0, 0, 0, 0)
    var stableInsets = EdgeInsets(0, 0, 0, 0)

    fun dispatch() = onChanged(this)
}

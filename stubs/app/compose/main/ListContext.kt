// Stand-in for media3's ExoPlayerImpl as StatusBarTask kind 1 sees it: stateBinder = its analytics collector, listener.register = addListener.
package app.compose.main

class ListContext {
    @JvmField
    val stateBinder = AnalyticsBinder()
}

class AnalyticsBinder {
    @JvmField
    val listener = ListenerRegistry()
}

class ListenerRegistry {
    val listeners = ArrayList<Any?>()

    fun register(listener: Any?) {
        listeners.add(listener)
    }
}

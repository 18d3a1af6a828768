// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime AAR only): keeps the state and dispatches events to observers.
package androidx.lifecycle

class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    private val observers = LinkedHashMap<LifecycleObserver, Pair<LifecycleEventObserver, Array<State>>>()
    private var state = State.INITIALIZED

    override val currentState: State
        get() = state

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        val entry = Pair(Lifecycling.lifecycleEventObserver(observer), arrayOf(if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED))
        observers[observer] = entry
        sync(observer, entry)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        state = event.targetState
        for ((observer, entry) in observers.entries.toList()) {
            if (observers[observer] === entry) sync(observer, entry)
        }
    }

    /** Steps the observer's own state up or down to the current state, one event at a time. */
    private fun sync(observer: LifecycleObserver, entry: Pair<LifecycleEventObserver, Array<State>>) {
        while (entry.second[0] != state && observers[observer] === entry) {
            val from = entry.second[0]
            val event = if (from < state) Event.upFrom(from) else Event.downFrom(from)
            if (event == null) return
            entry.second[0] = event.targetState
            entry.first.onStateChanged(owner, event)
        }
    }
}

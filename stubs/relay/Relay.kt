// Stand-in for an unidentified Mutex/Semaphore-like release on cancellation (coroutines internals).
package relay

class Signal

class Tick

class Relay {
    val held = LinkedHashSet<Any>()

    fun release(signal: Signal) {
        held.remove(signal)
    }

    fun release(tick: Tick) {
        held.remove(tick)
    }
}

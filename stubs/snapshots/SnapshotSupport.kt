// Stand-in for androidx.compose.runtime.snapshots.Snapshot's non-observable read helpers (AAR only).
package snapshots

/** A snapshot with the observer told of each state read in it. */
class Snap(private val observer: ((Any) -> Unit)?) {
    fun readObserver(): ((Any) -> Unit)? = observer
}

object SnapshotSupport {
    private val current = ThreadLocal<Snap?>()

    @JvmStatic
    fun current(): Snap? = current.get()

    /** Makes reads unobserved until exitNonObservable, and returns the snapshot that was current. */
    @JvmStatic
    fun enterNonObservable(snapshot: Snap?): Snap? {
        val previous = current.get()
        if (snapshot != null) current.set(Snap(null))
        return previous
    }

    @JvmStatic
    fun exitNonObservable(snapshot: Snap?, previous: Snap?, observer: ((Any) -> Unit)?) {
        if (snapshot != null) current.set(previous)
    }
}

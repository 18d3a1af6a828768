// Stand-in for Compose Snapshot.Companion's non-observable read helpers (runtime AAR only), under the names TypedDelegate uses.
package snapshots

object Snapshots {
    @JvmStatic
    fun current(): Snap? = SnapshotSupport.current()

    @JvmStatic
    fun makeCurrentNonObservable(snapshot: Snap?): Snap? = SnapshotSupport.enterNonObservable(snapshot)

    @JvmStatic
    fun restoreNonObservable(snapshot: Snap?, previous: Snap?, observer: ((Any) -> Unit)?) =
        SnapshotSupport.exitNonObservable(snapshot, previous, observer)
}

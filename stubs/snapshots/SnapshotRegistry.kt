// Stand-in for Compose runtime SnapshotKt's global lock and write observers (runtime AAR only); SnapshotHandle is the Snapshot (Snap).
package snapshots

typealias SnapshotHandle = Snap

object SnapshotRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    var observers: List<Any?> = emptyList()

    @JvmField
    var defaultObserver: Any? = null
}

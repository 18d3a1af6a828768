// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList under its shrunk name o_2 (runtime AAR only): a plain mutable list.
package o0

class o_2<T>(private val items: ArrayList<T> = ArrayList()) : MutableList<T> by items

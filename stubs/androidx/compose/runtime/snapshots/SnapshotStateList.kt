// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList (runtime AAR only): a plain mutable list.
package androidx.compose.runtime.snapshots

class SnapshotStateList<T>(private val items: ArrayList<T> = ArrayList()) : MutableList<T> by items

// Stand-in for androidx.compose.runtime.mutableStateOf and SnapshotMutableStateImpl (Compose runtime, AAR only): a plain value holder.
package androidx.compose.runtime

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableStateImpl(value)

/** The snapshot state implementation: holds one value. */
internal class SnapshotMutableStateImpl<T>(private var held: T) : MutableState<T> {
    override fun getValue(): T = held

    override fun setValue(value: T) {
        held = value
    }
}

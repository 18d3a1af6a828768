// Stand-in for androidx.compose.runtime.mutableStateOf (Compose runtime, AAR only): a plain value holder.
package androidx.compose.runtime

fun <T> mutableStateOf(value: T): MutableState<T> = Z.i0_2(value)

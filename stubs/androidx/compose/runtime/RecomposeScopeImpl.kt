// Stand-in for androidx.compose.runtime.updateChangedFlags (runtime AAR only).
package androidx.compose.runtime

/** Restart flags are replayed as given. */
fun updateChangedFlags(flags: Int): Int = flags

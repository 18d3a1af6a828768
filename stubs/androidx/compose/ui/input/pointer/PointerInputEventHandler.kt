// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler (ui AAR only).
package androidx.compose.ui.input.pointer

import K0.s_2

fun interface PointerInputEventHandler {
    suspend operator fun invoke(scope: s_2): Any?
}

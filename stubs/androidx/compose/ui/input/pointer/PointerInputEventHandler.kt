// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler (ui AAR only).
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    suspend operator fun invoke(scope: PointerInputScope): Any?
}

// Stand-in for Compose DisposableEffect scope and a merged bottom-sheet suspend lambda (material3 AAR only).
package effects

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sheets.SheetController

class DisposeScope

/** Expands or dismisses the sheet. */
class ControllerTask(private val controller: SheetController, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.onAction()
    }
}

// Stand-in for material3 bottom-sheet internals (material3 AAR only).
package sheets

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

enum class SheetPosition { Hidden, Expanded, PartiallyExpanded }

class AnchoredState(val confirmChange: (Any?) -> Any?)

class BottomSheetModel(val anchoredState: AnchoredState) {
    var currentValue = SheetPosition.Expanded
}

/** partialExpand() */
class SheetTask(private val model: BottomSheetModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Jumps straight to PartiallyExpanded; material3 animates there and throws when partial
        // expansion is skipped.
        model.currentValue = SheetPosition.PartiallyExpanded
    }
}

/** Expands or dismisses the sheet. */
class SheetController(private val action: () -> Unit) {
    fun onAction() = action()
}

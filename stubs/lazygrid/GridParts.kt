// Stand-in for Compose LazyGridState and LazyGridMeasureResult (foundation AAR only).
package lazygrid

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import prefetch.PrefetchScheduler

class GridMeasureResult(val prefetchInfoRetriever: (Int) -> List<*>)

class GridState {
    var useApproachResult = false
    var approachResult: GridMeasureResult? = null
    val resultState: MutableState<Any?> = mutableStateOf(null)
    val prefetchScheduler = PrefetchScheduler()

    companion object {
        // Null in this stub; Compose's LazyGridState.Saver is a real Saver.
        @JvmField
        val stateSaver: Any? = null
    }
}

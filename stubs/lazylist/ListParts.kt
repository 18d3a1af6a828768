// Stand-in for Compose LazyListState and LazyListMeasureResult (foundation AAR only).
package lazylist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import prefetch.PrefetchScheduler

class ListMeasureResult(val childConstraints: Long)

class ListState {
    val layoutInfoState: MutableState<Any?> = mutableStateOf(null)
    val prefetchScheduler = PrefetchScheduler()
    var prioritizePrefetch = false
}

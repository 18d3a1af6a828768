// Stand-in for the lazy list / grid onItemPremeasured lambdas (foundation AAR only).
package premeasure

import kotlin.jvm.internal.Ref
import lazygrid.GridMeasureResult
import lazylist.ListMeasureResult

class ListItemCallback(val index: Int, val result: ListMeasureResult)

class GridLineCallback(val state: Any?, val lineIndex: Ref.IntRef, val spans: List<*>, val line: Int, val result: GridMeasureResult)

// Stand-in for shrinker-merged library statics: kotlin roundToLong and Compose UI's virtual-view translation loop.
package shared

import android.util.LongSparseArray
import views.SparseStateOwner
import kotlin.math.roundToLong

object Utilities {
    @JvmStatic
    fun toLongValue(value: Double): Long = value.roundToLong()

    @JvmStatic
    fun applySparse(owner: SparseStateOwner, responses: LongSparseArray<*>) {
        for (i in 0 until responses.size()) {
            owner.onTranslation(responses.keyAt(i), responses.valueAt(i))
        }
    }
}

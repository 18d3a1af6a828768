// Stand-in for a shrinker-merged library static: Compose UI's virtual-view translation loop.
package shared

import android.util.LongSparseArray
import views.SparseStateOwner

object Utilities {
    @JvmStatic
    fun applySparse(owner: SparseStateOwner, responses: LongSparseArray<*>) {
        for (i in 0 until responses.size()) {
            owner.onTranslation(responses.keyAt(i), responses.valueAt(i))
        }
    }
}

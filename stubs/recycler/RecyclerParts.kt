// Stand-in for RecyclerView internals (AdapterHelper.UpdateOp, ViewHolder, LayoutParams, Recycler; recyclerview AAR only).
package recycler

import android.view.View
import android.view.ViewGroup

class AdapterUpdate(val command: Int, val start: Int, val count: Int)

open class ItemHolder(val itemView: View) {
    var position = -1
    var flags = 0

    fun shouldIgnore(): Boolean = flags and 128 != 0

    fun isRemoved(): Boolean = flags and 8 != 0

    fun addFlags(flags: Int) {
        this.flags = this.flags or flags
    }

    /**
     * applyToPreLayout is ignored here; RecyclerView also records the old position and shifts the
     * pre-layout one.
     */
    fun offsetPosition(offset: Int, applyToPreLayout: Boolean) {
        position += offset
    }
}

class ItemLayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    var holder: ItemHolder? = null
    var insetsDirty = true
}

class ViewRecycler {
    val cachedViews = ArrayList<ItemHolder>()
    val recycled = ArrayList<ItemHolder>()

    fun recycleCachedViewAt(index: Int) {
        recycled.add(cachedViews.removeAt(index))
    }
}

// Stand-in for androidx.recyclerview.widget.RecyclerView (AAR only): the layout manager, child helper, recycler, state and change flags that its adapter-helper callbacks use.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.bridge2.CompositeHelper
import recycler.ItemHolder
import recycler.ItemLayoutParams
import recycler.ViewRecycler

open class RecyclerView(context: Context) : ViewGroup(context) {
    @JvmField
    var mLayout: LayoutManager = LayoutManager()

    @JvmField
    val mChildHelper = CompositeHelper(this, null, null, 0)

    @JvmField
    val mRecycler = ViewRecycler()

    @JvmField
    val mState = State()

    @JvmField
    var mItemsAddedOrRemoved = false

    @JvmField
    var mItemsChanged = false

    /**
     * This lays out nothing, unlike RecyclerView, which places its children through the layout
     * manager.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    open class LayoutManager {
        val changes = ArrayList<IntArray>()

        /**
         * These hooks record each change here; in RecyclerView.LayoutManager they do nothing by
         * default.
         */
        open fun onItemsAdded(positionStart: Int, itemCount: Int) {
            changes.add(intArrayOf(1, positionStart, itemCount))
        }

        open fun onItemsRemoved(positionStart: Int, itemCount: Int) {
            changes.add(intArrayOf(2, positionStart, itemCount))
        }

        open fun onItemsUpdated(positionStart: Int, itemCount: Int) {
            changes.add(intArrayOf(4, positionStart, itemCount))
        }

        open fun onItemsMoved(from: Int, to: Int) {
            changes.add(intArrayOf(8, from, to))
        }
    }

    class State {
        @JvmField
        var structureChanged = false
    }

    companion object {
        @JvmStatic
        fun getChildViewHolderInt(child: View?): ItemHolder? = (child?.layoutParams as? ItemLayoutParams)?.holder
    }
}

// Stand-in for RecyclerView ViewBoundsCheck.Callback, LayoutManager and LayoutParams (shrinker-renamed).
package recycler

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

interface BoundsCallback {
    fun getChildView(i: Int): View?
    fun getRemaining(): Int
    fun getSpanCount(): Int
    fun getTopWithInset(view: View): Int
    fun getBottomWithInset(view: View): Int
}

interface ChildLayout {
    val size: Int
    fun childAt(i: Int): View?
    fun endPadding(): Int
    fun startPadding(): Int
}

open class LayoutParamsHost(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField val decorInsets = Rect()
}

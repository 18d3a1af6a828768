// Stand-in for a shrinker-merged class: RecyclerView's ChildHelper (first = the parent ViewGroup) and InputContentInfoCompatBaseImpl (kind 14: content Uri, description, link Uri).
package app.bridge2

import android.view.View
import android.view.ViewGroup

class CompositeHelper(val first: Any?, val second: Any?, val third: Any?, val kind: Int) {
    val hiddenViews: List<View> = ArrayList()

    fun unfilteredChildCount(): Int = (first as ViewGroup).childCount

    fun unfilteredChildAt(index: Int): View? = (first as ViewGroup).getChildAt(index)
}

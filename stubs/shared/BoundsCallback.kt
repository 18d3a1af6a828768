// Stand-in for androidx.recyclerview.widget.ViewBoundsCheck.Callback (AAR only): parent and child edges.
package shared

import android.view.View

interface BoundsCallback {
    fun parentStart(): Int
    fun parentEnd(): Int
    fun childAt(index: Int): View?
    fun childStart(view: View?): Int
    fun childEnd(view: View?): Int
}

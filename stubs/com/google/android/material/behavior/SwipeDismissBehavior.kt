// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (Material AAR only); r = canSwipeDismissView, d = swipeDirection.
package com.google.android.material.behavior

import android.view.View

open class SwipeDismissBehavior<V : View> {
    @JvmField var d: Int = 2

    open fun r(view: View): Boolean = true
}

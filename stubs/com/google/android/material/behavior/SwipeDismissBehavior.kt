// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (Material AAR only).
package com.google.android.material.behavior

import android.view.View

open class SwipeDismissBehavior<V : View> {
    @JvmField var swipeDirection: Int = 2

    open fun canSwipeDismissView(view: View): Boolean = true
}

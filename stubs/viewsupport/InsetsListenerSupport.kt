// Stand-in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener (core AAR only).
package viewsupport

import android.view.View
import app.view.OnApplyInsetsListener
import app.view.WindowInsetsApplied

object InsetsListenerSupport {
    /** Routes the view's window insets through listener; null removes it. */
    @JvmStatic
    fun setListener(view: View, listener: OnApplyInsetsListener?) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null)
        } else {
            view.setOnApplyWindowInsetsListener { v, insets -> listener.onApplyWindowInsets(v, WindowInsetsApplied(insets)).insets }
        }
    }
}

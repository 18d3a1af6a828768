// Stand-in for androidx.fragment SpecialEffectsController.Operation.State.applyState (fragment AAR only): 0 removed, 1 visible, 2 gone, 3 invisible.
package effects

import android.view.View
import android.view.ViewGroup

object MessageBuilder {
    @JvmStatic
    fun apply(view: View?, finalState: Int) {
        if (view == null) return
        when (finalState) {
            0 -> (view.parent as? ViewGroup)?.removeView(view)
            1 -> view.visibility = View.VISIBLE
            2 -> view.visibility = View.GONE
            3 -> view.visibility = View.INVISIBLE
        }
    }
}

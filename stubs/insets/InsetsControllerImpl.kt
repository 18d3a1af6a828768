// Stand-in for androidx.core SoftwareKeyboardControllerCompat.Impl30 (AAR only).
package insets

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

class InsetsControllerImpl(val kind: Int, var hostView: View?) {
    var insetsController: WindowInsetsController? = null

    /**
     * With no controller found, this stub does nothing, while the androidx class falls back to
     * InputMethodManager.
     */
    fun hide() {
        (insetsController ?: hostView?.windowInsetsController)?.hide(WindowInsets.Type.ime())
    }
}

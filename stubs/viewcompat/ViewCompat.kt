// Stand-in for androidx.core ViewCompat and SoftwareKeyboardControllerCompat's show-IME runnable.
package viewcompat

import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.WeakHashMap

object ViewCompat {
    @JvmField
    val viewMap = WeakHashMap<View, Any?>()
}

class FocusRunnable(private val view: View, private val flags: Int) : Runnable {
    override fun run() {
        (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, flags)
    }
}

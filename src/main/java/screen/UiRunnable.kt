package screen

import android.view.WindowInsets
import app.bridge.DelegateHolder
import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors

/**
 * UI-thread steps of the full-screen controller (DelegateHolder kind 18): kind 0 enters full
 * screen, kind 1 brings the bars back with the configured colours, kind 2 hides them again.
 */
class UiRunnable(private val holder: DelegateHolder, private val kind: Int) : Runnable {
    override fun run() {
        val screen = holder.secondary as ParsedConfig
        when (kind) {
            0 -> holder.setupWindowInsets()
            1 -> {
                screen.insetsController?.show(WindowInsets.Type.systemBars())
                setCoreSystemBarsColors(
                    screen.activity,
                    CommonMethodsUtil.getStatusBarColor(),
                    CommonMethodsUtil.getNavigationBarColor()
                )
            }
            else -> screen.insetsController?.hide(WindowInsets.Type.systemBars())
        }
    }
}

// Stand-in for androidx.core.view.WindowCompat / WindowInsetsControllerCompat (core AAR only), backed by the platform WindowInsetsController.
package androidx.core.view

import android.os.Build
import android.view.View
import android.view.Window

object WindowCompat {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows)
        } else {
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            @Suppress("DEPRECATION")
            val ui = window.decorView.systemUiVisibility
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = if (decorFitsSystemWindows) ui and flags.inv() else ui or flags
        }
    }

    @JvmStatic
    fun getInsetsController(window: Window, view: View) = WindowInsetsControllerCompat(window, view)
}

class WindowInsetsControllerCompat(private val window: Window, private val view: View) {
    var isAppearanceLightStatusBars: Boolean
        get() = appearance(android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        set(value) = setAppearance(value, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

    var isAppearanceLightNavigationBars: Boolean
        get() = appearance(android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        set(value) = setAppearance(value, android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

    /** Types are WindowInsets.Type masks. */
    fun show(types: Int) {
        // Below API 30, show and hide do nothing in this stub. WindowInsetsControllerCompat
        // instead falls back to system UI visibility flags there.
        if (Build.VERSION.SDK_INT >= 30) window.insetsController?.show(types)
    }

    fun hide(types: Int) {
        if (Build.VERSION.SDK_INT >= 30) window.insetsController?.hide(types)
    }

    /** 1 = show on touch (default), 2 = show transient bars by swipe. */
    fun setSystemBarsBehavior(behavior: Int) {
        // The same applies here: below API 30 the behavior is ignored, where the library sets
        // immersive flags.
        if (Build.VERSION.SDK_INT >= 30) window.insetsController?.systemBarsBehavior = behavior
    }

    @Suppress("DEPRECATION")
    private fun appearance(flag: Int, legacy: Int): Boolean =
        if (Build.VERSION.SDK_INT >= 30) (window.insetsController?.systemBarsAppearance ?: 0) and flag != 0
        else view.systemUiVisibility and legacy != 0

    @Suppress("DEPRECATION")
    private fun setAppearance(on: Boolean, flag: Int, legacy: Int) {
        if (Build.VERSION.SDK_INT >= 30) window.insetsController?.setSystemBarsAppearance(if (on) flag else 0, flag)
        else view.systemUiVisibility = if (on) view.systemUiVisibility or legacy else view.systemUiVisibility and legacy.inv()
    }

    companion object {
        const val BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = 2
    }
}

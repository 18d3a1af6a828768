// Stand-in for androidx.activity.EdgeToEdge / enableEdgeToEdge / SystemBarStyle (activity AAR only).
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController

class SystemBarStyle private constructor(
    val lightScrim: Int,
    val darkScrim: Int,
    val nightMode: Int,
    val detectDarkMode: (Resources) -> Boolean,
) {
    fun getScrim(isDark: Boolean) = if (isDark) darkScrim else lightScrim

    companion object {
        @JvmStatic
        fun auto(lightScrim: Int, darkScrim: Int) = SystemBarStyle(lightScrim, darkScrim, 0) { b(it) }

        @JvmStatic
        fun dark(scrim: Int) = SystemBarStyle(scrim, scrim, 2) { c(it) }

        @JvmStatic
        fun light(scrim: Int, darkScrim: Int) = SystemBarStyle(scrim, darkScrim, 1) { a(it) }

        /** detectDarkMode of light(): never dark. */
        @JvmStatic
        fun a(resources: Resources): Boolean = false

        /** detectDarkMode of auto(): the night-mode bit of the configuration. */
        @JvmStatic
        fun b(resources: Resources): Boolean =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        /** detectDarkMode of dark(): always dark. */
        @JvmStatic
        fun c(resources: Resources): Boolean = true
    }
}

private val DefaultLightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
private val DefaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/** Draws behind the bars with the styles' scrims, and picks icon contrast from each style's dark mode. */
@JvmOverloads
fun ComponentActivity.enableEdgeToEdge(
    statusBarStyle: SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
    navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(DefaultLightScrim, DefaultDarkScrim),
) {
    val view = window.decorView
    val statusDark = statusBarStyle.detectDarkMode(view.resources)
    val navDark = navigationBarStyle.detectDarkMode(view.resources)
    @Suppress("DEPRECATION")
    run {
        // On API 29 and above, androidx writes Color.TRANSPARENT for an auto() style. This stub
        // always writes the scrim, so the default navigation bar gets 0xE6FFFFFF here.
        window.statusBarColor = statusBarStyle.getScrim(statusDark)
        window.navigationBarColor = navigationBarStyle.getScrim(navDark)
    }
    if (Build.VERSION.SDK_INT >= 30) {
        window.setDecorFitsSystemWindows(false)
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        val lightNav = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        window.insetsController?.setSystemBarsAppearance(if (statusDark) 0 else light, light)
        window.insetsController?.setSystemBarsAppearance(if (navDark) 0 else lightNav, lightNav)
    } else {
        @Suppress("DEPRECATION")
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
}

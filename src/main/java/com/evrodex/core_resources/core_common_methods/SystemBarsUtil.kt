/*
 * Colors an activity's status and navigation bars from color strings and sets their icon
 * appearance for contrast. setCoreSystemBarsColors picks a path by API level: below 30, or when
 * forced, it sets the window colors directly; otherwise it enables edge-to-edge with dark
 * SystemBarStyle colors. On both paths it then calls the two theme functions. They parse the
 * color, treat luminance above 0.5 as a light background, and set the light-icon bit through
 * WindowInsetsController on API 30+ or through systemUiVisibility flags below that. Each public
 * function catches and logs its own exceptions, so an unparsable color string only writes an error
 * log.
 */
package com.evrodex.core_resources.core_common_methods

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

/**
 * Luminance runs from 0 to 1, so "#FFFFFF" gives 1 and counts as light (dark icons), while
 * "#000000" gives 0 and keeps light icons.
 */
private fun isCoreLightBackground(colorInt: Int): Boolean {
    return Color.luminance(colorInt) > 0.5f
}

fun setCoreSystemBarsColors(
    appCompatActivity: AppCompatActivity,
    statusBarColor: String,
    navigationBarColor: String = statusBarColor,
    forceLegacy: Boolean = false
) {

    try {
        // forceLegacy lets a caller take the direct window-color path even on API 30+. The theme
        // calls on both paths run after the colors are set, so their icon choice is the last one
        // applied.
        if (forceLegacy || Build.VERSION.SDK_INT < 30) {
            appCompatActivity.window.statusBarColor = Color.parseColor(statusBarColor)
            appCompatActivity.window.navigationBarColor = Color.parseColor(navigationBarColor)
            setCoreThemeOnStatusBar(appCompatActivity, statusBarColor)
            setCoreThemeOnNavigationBar(appCompatActivity, navigationBarColor)
        } else {
            // For Android 11+, use SystemBarStyle with edge-to-edge
            appCompatActivity.enableEdgeToEdge(
                SystemBarStyle.dark(Color.parseColor(statusBarColor)),
                SystemBarStyle.dark(Color.parseColor(navigationBarColor))
            )

            // Still apply theme logic (for icon color contrast)
            setCoreThemeOnStatusBar(appCompatActivity, statusBarColor)
            setCoreThemeOnNavigationBar(appCompatActivity, navigationBarColor)
        }
    } catch (e: Exception) {
        Log.e("SystemBarsUtil", "setCoreSystemBarsColors failed: ${e.javaClass.simpleName} \u2013 ${e.message}", e)
    }
}

fun setCoreThemeOnStatusBar(activity: Activity, color: String) {
    try {
        val colorInt = Color.parseColor(color)
        val isLightBg = isCoreLightBackground(colorInt)

        if (Build.VERSION.SDK_INT >= 30) {
            // The second argument is a mask, so only the light-status-bar bit changes; passing 0
            // clears it. If windowInsetsController is null, the ?. skips the call and nothing
            // changes.
            activity.window.decorView.windowInsetsController?.setSystemBarsAppearance(
                if (isLightBg) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            val flags = activity.window.decorView.systemUiVisibility
            // Only the one flag bit is set or cleared, so other systemUiVisibility flags survive;
            // a light color ORs the bit in, and a dark color ANDs it out with the inverted mask.
            activity.window.decorView.systemUiVisibility =
                if (isLightBg) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    } catch (e: Exception) {
        Log.e("SystemBarsUtil", "setCoreThemeOnStatusBar failed: ${e.javaClass.simpleName} \u2013 ${e.message}", e)
    }
}

fun setCoreThemeOnNavigationBar(activity: Activity, color: String) {
    try {
        val colorInt = Color.parseColor(color)
        val isLightBg = isCoreLightBackground(colorInt)

        // Android 11+ (API 30+)
        if (Build.VERSION.SDK_INT >= 30) {
            activity.window.decorView.windowInsetsController?.setSystemBarsAppearance(
                if (isLightBg) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        }
        // Below Android 11 (API < 30)
        else {
            @Suppress("DEPRECATION")
            val decorView = activity.window.decorView
            var flags = decorView.systemUiVisibility

            // Light navigation bar icons are only available from API 26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 21 to 25 this branch is skipped and the flags are written back unchanged.
                flags = if (isLightBg) {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            }

            decorView.systemUiVisibility = flags
        }

    } catch (e: Exception) {
        Log.e("SystemBarsUtil", "setCoreThemeOnNavigationBar failed: ${e.javaClass.simpleName} \u2013 ${e.message}", e)
    }
}

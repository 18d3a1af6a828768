package com.evrodex.common_method_util

import com.evrodex.core_resources.app_config.AppConfigObject

/** App-wide lookups: the configured bar colours and whether the live-preview activity is showing. */
object CommonMethodsUtil {
    fun getStatusBarColor(): String = AppConfigObject.appConfigObject?.statusBarColor ?: "#FFFFFF"

    fun getNavigationBarColor(): String = AppConfigObject.appConfigObject?.navigationBarColor ?: "#FFFFFF"

    /** Set while the live-preview activity shows; this app ships none, so it stays false. */
    var livePreviewActivityVisible = false

    fun getLivePreviewActivityVisibleState(): Boolean = livePreviewActivityVisible
}

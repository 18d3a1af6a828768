package com.evrodex.common_method_util

import com.evrodex.core_resources.app_config.AppConfigObject

/** App-wide lookups: the configured bar colours and whether the live-preview activity is showing. */
object CommonMethodsUtil {
    fun getStatusBarColor(): String = AppConfigObject.appConfigObject?.statusBarColor ?: "#FFFFFF"

    fun getNavigationBarColor(): String = AppConfigObject.appConfigObject?.navigationBarColor ?: "#FFFFFF"

    /** This app has no live-preview activity, so it is never showing. */
    fun getLivePreviewActivityVisibleState(): Boolean = false
}

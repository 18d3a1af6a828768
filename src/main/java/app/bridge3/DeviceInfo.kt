/*
 * Collects the device language, model, OS release, package name and app version into a map keyed
 * by name, for URL parameters.
 */
package app.bridge3

import android.content.Context
import android.os.Build
import java.util.Locale

/** Details of the device and app that URL parameters can carry. */
class DeviceInfo {
    companion object {
        @JvmStatic
        fun getDeviceInfo(context: Context): Map<String, Any?> {
            // Flags 0 asks for no extra package details; versionName may be null.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return mapOf(
                "language" to Locale.getDefault().language,
                "model" to Build.MODEL,
                "osVersion" to Build.VERSION.RELEASE,
                "appId" to context.packageName,
                "appVersion" to packageInfo.versionName,
            )
        }
    }
}

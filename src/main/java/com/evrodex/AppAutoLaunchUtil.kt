package com.evrodex

import android.app.Activity
import android.content.Intent
import kotlin.jvm.internal.Ref

/** Starts activities on the app's behalf: a given intent, or the app itself again. */
class AppAutoLaunchUtil(private val activity: Activity) {
    companion object {
        /** Starts [intent] from the util's activity. */
        @JvmStatic
        fun launchFromIntent(util: AppAutoLaunchUtil, intent: Intent): Any? {
            util.activity.startActivity(intent)
            return Unit
        }

        /** Starts the app's own launcher activity with the intent flags held in [flags]. */
        @JvmStatic
        fun launchWithFlag(util: AppAutoLaunchUtil, flags: Ref.IntRef): Any? {
            val intent = util.activity.packageManager.getLaunchIntentForPackage(util.activity.packageName) ?: return Unit
            intent.addFlags(flags.element)
            util.activity.startActivity(intent)
            return Unit
        }
    }
}

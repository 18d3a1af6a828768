package push

import android.content.Context
import com.evrodex.feature_fcm.FirebaseNotificationViewModel
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import handlers.HolderAction

/** The screen's push state, set up by DelegateHolder's push kind; the page's topic calls use [messaging]. */
class PushManager {
    lateinit var context: Context
    var callback: HolderAction? = null
    lateinit var messaging: FirebaseMessaging
    var installations: FirebaseInstallations? = null
    var notificationViewModel: FirebaseNotificationViewModel? = null
}

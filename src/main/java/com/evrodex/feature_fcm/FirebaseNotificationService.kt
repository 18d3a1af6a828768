/*
 * Receives FCM messages and turns most of them into one queued NotificationWorker job each.
 * onMessageReceived first checks appConfig.json. When interComm is enabled, it asks a handler
 * loaded by reflection whether to claim the message. Messages flagged fromConnect then go to
 * OrufyConnectHandlerUtil. Otherwise, a notification payload, a sendbird data entry or a data body
 * each build WorkManager input: title, body, deepLink, imageUrl and a notification_data JSON
 * string. The config asset is reread on every call, not cached. onNewToken forwards each new token
 * to OrufyConnectHandlerUtil through reflection.
 */
package com.evrodex.feature_fcm

import android.app.ActivityManager
import android.app.Application
import android.content.Context

import androidx.annotation.Keep
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evrodex.OrufyConnectHandlerUtil

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

import org.json.JSONObject

@Keep
class FirebaseNotificationService : FirebaseMessagingService() {
    /**
     * Written only by onNewToken from the interComm config; null when appConfig.json cannot be
     * read.
     */
    private var interComIsActive: Boolean? = null
    /**
     * Holds the service itself, which is a Context; it is usable only once the service has been
     * attached, which holds for the callbacks below.
     */
    val context: Context = this
    /**
     * Name of the companion method that checkIfIntercomMessage looks up; it must take an
     * Application and a Map and return a Boolean.
     */
    private val INTERCOM_CHECK_METHOD = "isIntercomMessage"

    /**
     * Returns the disableNotificationInForeground value only when the key exists and holds a real
     * JSON boolean. A missing asset, a missing key or the string "true" all give false.
     */
    private fun checkDisableNotificationInForeground(context: Context): Boolean {
        val jsonString = loadJSONFromAsset("appConfig.json", context)
        jsonString?.let {
            val jsonObject = JSONObject(it)

            if (jsonObject.has("disableNotificationInForeground") && jsonObject.get("disableNotificationInForeground") is Boolean) {
                return jsonObject.getBoolean("disableNotificationInForeground")
            }

        }
        return false;
    }

    /**
     * Three outcomes: null when appConfig.json cannot be loaded, the interComm.enable boolean when
     * both keys exist, and false otherwise.
     */
    private fun getInterComActiveStatus(context: Context): Boolean? {
        val jsonString = loadJSONFromAsset("appConfig.json", context)
        jsonString?.let {
            val jsonObject = JSONObject(it)

            if (jsonObject.has("interComm") && jsonObject.getJSONObject("interComm")
                    .has("enable")
            ) {
                return jsonObject.getJSONObject("interComm").getBoolean("enable")
            }

        } ?: return null
        // The let block ends in an if without else, so it yields Unit and the elvis return null
        // fires only for a null jsonString; a parsed config lacking the keys reaches this false.
        return false;
    }

    /**
     * True only if a running process whose name equals the package name has IMPORTANCE_FOREGROUND;
     * a null process list counts as background.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName
        for (processInfo in runningAppProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && processInfo.processName == packageName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Reads a whole asset as UTF-8 text. Returns null when the asset cannot be opened (a null name
     * is opened as "unknown") or when reading throws.
     */
    private fun loadJSONFromAsset(fileName: String?, context: Context): String? {
        var json: String? = null
        var `is`: InputStream? = null
        `is` = try {
            context.getAssets().open(fileName?:"unknown")
        } catch (ex: IOException) {
            return null
        }

        if (`is` == null) return null

        try {
            // Relies on available() reporting the full asset length, so that one read loads the
            // whole file.
            val size: Int = `is`.available()
            val buffer = ByteArray(size)
            //noinspection ResultOfMethodCallIgnored
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()

        }
        // Stays null when reading threw, so callers see the same null as for a missing file.
        return json
    }


    /**
     * Asks IntercommHandler's companion, loaded by name at runtime, whether it claims this
     * message. It calls INTERCOM_CHECK_METHOD with the service's Application and the raw data map.
     * A non-Boolean result and every exception, including the class not being loadable, give
     * false, so the message continues through normal handling.
     */
    fun checkIfIntercomMessage(messageData: Map<String, String>): Boolean {
        try {
            val clazz = Class.forName("com.evrodex.intercomm.IntercommHandler")
            val companionClass = Class.forName("com.evrodex.intercomm.IntercommHandler\$Companion")

            val companionField = clazz.getDeclaredField("Companion")
            companionField.isAccessible = true

            // A companion object is reached through the static Companion field, so get receives
            // null as the instance.
            val companionInstance = companionField.get(null)

            val method = companionClass.getDeclaredMethod(INTERCOM_CHECK_METHOD, Application::class.java, Map::class.java)
            method.isAccessible = true
            val result: Boolean = method.invoke(companionInstance, application, messageData) as? Boolean ?: false
            return result
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @Keep
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val messageData = remoteMessage.data

        // The && short-circuits, so reflection runs only when interComm.enable is true. A true
        // answer means the handler has taken the message, and nothing else is done with it.
        if (getInterComActiveStatus(this.context) == true && checkIfIntercomMessage(messageData)) {
            return
        }

        // toString on a missing entry gives the text "null", so these three values are never
        // Kotlin null.
        val title = remoteMessage.data["title"].toString()
        val body = remoteMessage.data["body"].toString()
        val deepLink = remoteMessage.data["deepLink"].toString()
        // String?.toBoolean is true only for "true" in any letter case; "1", "yes" or a missing
        // key give false.
        val fromConnect = remoteMessage.data["fromConnect"].toBoolean()
        val notificationData: HashMap<String, Any?> = hashMapOf("title" to title, "body" to body, "deepLink" to deepLink, "fromConnect" to fromConnect)

        var isFromConnect = false
        try {
            // Compares the stored Any? value with true, so only the parsed Boolean true sets the
            // flag.
            isFromConnect = (notificationData["fromConnect"] == (true))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Messages flagged fromConnect are handed to the chat handler and skip all three branches below.
        if (isFromConnect) {
            try {
                OrufyConnectHandlerUtil(context).handleNotification(notificationData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else {
            // A notification payload takes precedence over data-only handling. Title, body and
            // imageUrl come from the payload, while deepLink, channel_id and sound are still read
            // from the data map.
            if (remoteMessage.notification != null) {
                val  notificationData = JSONObject()
                val title = remoteMessage.notification!!.title ?: ""
                val body = remoteMessage.notification!!.body ?: ""
                val imageUrl: String = remoteMessage!!.notification?.imageUrl.toString() ?: ""
                val deepLink = remoteMessage.data["deepLink"]

                try {
                    // Add notification payload if present
                    remoteMessage.notification?.let { notification ->
                        notification.title?.let { notificationData.put("title", it) }
                        notification.body?.let { notificationData.put("body", it) }
                        notification.icon?.let { notificationData.put("icon", it) }
                        notification.imageUrl?.let { notificationData.put("imageUrl", it.toString()) }
                        notification.sound?.let { notificationData.put("sound", it) }
                        notification.tag?.let { notificationData.put("tag", it) }
                        notification.color?.let { notificationData.put("color", it) }
                        notification.clickAction?.let { notificationData.put("clickAction", it) }
                        notification.channelId?.let { notificationData.put("channelId", it) }
                        notification.link?.let { notificationData.put("link", it.toString()) }
                        notification.ticker?.let { notificationData.put("ticker", it) }
                    }
                    // The flag travels inside the JSON that NotificationWorker hands to
                    // NotificationRepository when the app is in the foreground.
                    notificationData.put("notification_data", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Every enqueue path in this method puts non-null title, body and imageUrl, which
                // NotificationWorker unwraps with !!; deepLink, channel_id and sound_name may be
                // null.
                val inputData = Data.Builder()
                    .putString("title", title)
                    .putString("body", body)
                    .putString("deepLink", deepLink)
                    .putString("imageUrl", imageUrl)
                    .putString("notification_data", notificationData.toString())
                    .putString("channel_id", remoteMessage.data["channel_id"] )
                    .putString("sound_name", remoteMessage.data["sound"])
                    .build()

                // An empty Constraints set lets WorkManager run the job without waiting for
                // network, charging or idle state.
                val notificationRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
                    .setConstraints(Constraints.Builder().build())
                    .setInputData(inputData)
                    .build()

                WorkManager.getInstance(applicationContext).enqueue(notificationRequest)
            }
            else if ( remoteMessage.data!=null && remoteMessage.data.isNotEmpty() && remoteMessage.data.containsKey("sendbird")){
                val jsonObject     = remoteMessage.data["sendbird"]?.let { JSONObject(it) }
                val channel        = jsonObject?.get("channel") as JSONObject
                val channel_url = channel.get("channel_url") as String
                val push_title = jsonObject!!.opt("push_title")?.toString()
                val message = jsonObject.get("message") as String

                // An absent push_title (opt returns null, printed as "null") and a JSON null
                // (JSONObject.NULL, also printed as "null") both fall back to "New Message".
                var pushTitle = if (push_title.toString()== "null"){
                    "New Message"
                }
                else{
                    push_title.toString()
                }

                val notificationData = JSONObject()
                notificationData.put("title",pushTitle)
                notificationData.put("body", message)
                notificationData.put("channelUrl",channel_url)
                notificationData.put("deepLink", "sendbird_channel://$channel_url")
                notificationData.put("notification_data", true)
                notificationData.put("isSendbird", true)

                // No channel_id or sound_name is put here, so the worker reads null for both.
                val inputData = Data.Builder()
                    .putString("title", pushTitle)
                    .putString("body", message)
                    .putString("deepLink","sendbird_channel://$channel_url")
                    .putString("imageUrl", "")
                    .putString("notification_data", notificationData.toString())
                    .build()

                val notificationRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
                    .setConstraints(Constraints.Builder().build())
                    .setInputData(inputData)
                    .build()

                WorkManager.getInstance(applicationContext).enqueue(notificationRequest)
            }
            else if (remoteMessage.data != null && remoteMessage.data.isNotEmpty() && remoteMessage.data["body"]!=null) {
                val jsonObject = JSONObject()
                val title = remoteMessage.data["title"] ?: ""
                val body = remoteMessage.data["body"] ?: ""
                val imageUrl = remoteMessage.data["imageUrl"] ?: ""
                val deepLink = remoteMessage.data["deepLink"]

                try {
                    // Copies every data entry into notification_data, so custom keys reach the
                    // in-app listener unchanged.
                    remoteMessage.data.forEach { (key, value) -> jsonObject.put(key, value) }
                    jsonObject.put("notification_data", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val inputData = Data.Builder()
                    .putString("title", title)
                    .putString("body", body)
                    .putString("deepLink",deepLink)
                    .putString("imageUrl", imageUrl)
                    .putString("notification_data", jsonObject.toString())
                    .putString("channel_id", remoteMessage.data["channel_id"] )
                    .putString("sound_name", remoteMessage.data["sound"]  )
                    .build()

                val notificationRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
                    .setConstraints(Constraints.Builder().build())
                    .setInputData(inputData)
                    .build()

                WorkManager.getInstance(applicationContext).enqueue(notificationRequest)
            }
        }

    }


    @Keep
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            // Rereads the interComm flag, then calls setFcmToken by reflection on a new
            // OrufyConnectHandlerUtil built from this context. Any failure is printed and
            // swallowed, so a token refresh never throws out of the service.
            interComIsActive = getInterComActiveStatus(this.context)
            val method = OrufyConnectHandlerUtil::class.java.getDeclaredMethod("setFcmToken", String::class.java)
            method.invoke(OrufyConnectHandlerUtil::class.java.getConstructor(Context::class.java).newInstance(context), token)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

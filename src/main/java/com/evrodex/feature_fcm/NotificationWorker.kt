/*
 * Runs once for each job queued by FirebaseNotificationService and decides how to surface it. When
 * appConfig.json sets disableNotificationInForeground and the app is in the foreground, the
 * notification_data JSON goes to NotificationRepository instead of a system notification. In every
 * other case NotificationUtil.showNotification posts it. The config asset is reread on every run.
 */
package com.evrodex.feature_fcm

import android.app.ActivityManager
import android.content.Context
import android.util.Log

import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.json.JSONObject

@Keep
class NotificationWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    /**
     * Any failure, such as a missing asset or invalid JSON, yields false. optBoolean also accepts
     * the strings "true" and "false", unlike the service's check, which needs a JSON boolean.
     */
    private fun checkDisableNotificationInForeground(context: Context): Boolean {
        return try {
            val inputAsset = context.assets.open("appConfig.json")
            val size = inputAsset.available()
            val buffer = ByteArray(size)
            inputAsset.read(buffer)
            inputAsset.close()

            val jsonString = String(buffer, Charsets.UTF_8)
            val jsonObject = JSONObject(jsonString)

            jsonObject.optBoolean("disableNotificationInForeground", false)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Same test as in the service: a process named after the package with IMPORTANCE_FOREGROUND,
     * and a null process list means background.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false

        val packageName = context.packageName
        for (processInfo in runningAppProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                processInfo.processName == packageName) {
                return true
            }
        }
        return false
    }

    @Keep
    override suspend fun doWork(): Result {
        // The service puts non-null title, body and imageUrl in every request it enqueues, which
        // the !! calls below rely on.
        val title = inputData.getString("title")
        val body = inputData.getString("body")
        val imageUrl = inputData.getString("imageUrl")
        val deepLink = inputData.getString("deepLink")
        val channelId = inputData.getString("channel_id")
        val soundName = inputData.getString("sound_name")

        // isActive holds the disableNotificationInForeground flag, not whether the app is active;
        // false means a system notification is always posted.
        val isActive = checkDisableNotificationInForeground(this.applicationContext)

        if(!isActive){
            NotificationUtil.showNotification(title!!,body!!,imageUrl!!,deepLink,applicationContext,channelId,soundName)
        }else{
            try {
                val notificationData = inputData.getString("notification_data")
                val isForegroundRunning = isAppInForeground(applicationContext)
                Log.e("DisableFCMNotification", "isForeground - $isForegroundRunning")

                if (isForegroundRunning) {
                    // When the input lacks notification_data, a minimal JSON is built from title,
                    // body and deepLink, with missing values as empty strings.
                    if (notificationData != null) {
                        val json = JSONObject(notificationData)
                        NotificationRepository.notify(json)
                    } else {
                        val json = JSONObject().apply {
                            put("title", title ?: "")
                            put("body", body ?: "")
                            put("deepLink", deepLink ?: "")
                            put("notification_data", true)
                        }
                        NotificationRepository.notify(json)
                    }
                } else {
                    NotificationUtil.showNotification(title!!, body!!, imageUrl!!, deepLink, applicationContext,channelId,soundName)
                }

            } catch (e: Exception) {
                Log.e("DisableFCMNotification", "catch - ${e.message}")
                e.printStackTrace()
                // Returns failure rather than retry, so a bad notification_data string or a throw
                // from showNotification ends this work item without another attempt.
                return Result.failure()
            }

        }
        return Result.success()
    }
}

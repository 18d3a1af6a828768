/*
 * Builds and posts notifications for pushes, and creates the channels they go to. showNotification
 * picks a channel id (the given one or the package name), creates that channel on API 26 and up if
 * it is missing, then builds a notification whose tap opens MainActivity with the deep link. A
 * picture is added when the image URL downloads. createNotificationChannels makes the
 * package-named default channel plus any channels in a list. Ids come from one shared atomic
 * counter.
 */
package com.evrodex.feature_fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import com.evrodex.MainActivity
import com.evrodex.R

import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/**
 * App notification helpers: the channels and the notifications a push becomes.
 */
object NotificationUtil {

    /**
     * Seeded from the current time cut down to an Int; incrementAndGet hands out distinct ids
     * across threads and wraps around on overflow.
     */
    private val notificationIds = AtomicInteger(System.currentTimeMillis().toInt())

    /**
     * Posts a notification. A tap opens MainActivity with the deep link in the "deepLink" extra.
     * The picture style is used when imageUrl loads; "" and "null" mean no image.
     */
    @JvmStatic
    fun showNotification(
        title: String,
        body: String,
        imageUrl: String,
        deepLink: String?,
        context: Context,
        channelId: String?,
        soundName: String?
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A null channelId falls back to the package name, the same id createNotificationChannels
        // gives the default channel.
        val id = channelId ?: context.packageName
        val soundUri = soundName?.let { soundUri(context, it) }

        // The channel is created only when absent, and a channel's sound is fixed once it exists,
        // so a sound passed for an existing channel id has no effect on API 26 and up.
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(id) == null) {
            val channel = NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH)
            soundUri?.let { channel.setSound(it, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()) }
            notificationManager.createNotificationChannel(channel)
        }

        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("deepLink", deepLink)
        // One fresh id serves as both the notify id and the PendingIntent request code, so
        // FLAG_UPDATE_CURRENT cannot overwrite another notification's deep link extra.
        val notificationId = notificationIds.incrementAndGet()
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder(context, id)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        builder.setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        // Before API 26 there are no channels, so the sound is set on the notification itself.
        if (Build.VERSION.SDK_INT < 26 && soundUri != null) {
            @Suppress("DEPRECATION")
            builder.setSound(soundUri)
        }
        // For example, an imageUrl of "null" or "" skips the download; a URL that fails to load
        // still posts a plain text notification.
        if (imageUrl != "" && imageUrl != "null") {
            // The image is fetched synchronously, so this call blocks until the download finishes
            // or fails.
            loadBitmap(imageUrl)?.let {
                builder.setLargeIcon(it)
                    .setStyle(Notification.BigPictureStyle().bigPicture(it))
            }
        }
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Creates the default channel (id = package name) and any given android NotificationChannel.
     */
    @JvmStatic
    fun createNotificationChannels(notificationManager: NotificationManager, packageName: String, context: Context, channels: List<*>?) {
        // Channels do not exist before API 26, so there is nothing to create.
        if (Build.VERSION.SDK_INT < 26) return
        // The default channel's visible name is the app's label.
        val name = context.applicationInfo.loadLabel(context.packageManager).toString()
        notificationManager.createNotificationChannel(
            NotificationChannel(packageName, name, NotificationManager.IMPORTANCE_HIGH)
        )
        // Entries that are not NotificationChannel objects are skipped; a null list creates only
        // the default channel.
        channels?.filterIsInstance<NotificationChannel>()?.let { notificationManager.createNotificationChannels(it) }
    }

    /** A res/raw sound by name (an extension is dropped), or null when there is none. */
    private fun soundUri(context: Context, soundName: String): Uri? {
        // For example, "chime.mp3" looks up the raw resource "chime", while a name with no dot is
        // used unchanged.
        val resId = context.resources.getIdentifier(soundName.substringBeforeLast('.'), "raw", context.packageName)
        // getIdentifier returns 0 when no such resource exists.
        if (resId == 0) return null
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + resId)
    }

    /**
     * A bad URL or a network error prints the stack trace and returns null; data that is not an
     * image also decodes to null.
     */
    private fun loadBitmap(url: String): Bitmap? = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

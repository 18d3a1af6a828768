/*
 * Drives FirebaseNotificationService with hand-built RemoteMessages and checks what it posts for
 * notification, data-only, Sendbird and fromConnect pushes. It checks the title and text, the
 * channel, and a tap intent to MainActivity carrying a deepLink extra. Other cases launch
 * MainActivity first to test foreground delivery to the page, handling of tapped links, token
 * forwarding and push setup at launch. Posted notifications are read back from the Robolectric
 * NotificationManager shadow. A service that reads a different appConfig.json is built by hand
 * over a context whose assets come from a temporary zip.
 */
package com.evrodex.feature_fcm

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.AssetManager
import android.os.Looper
import chatwidget.ChatWidgetSdk
import com.evrodex.MainActivity
import com.evrodex.goOnline
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun posted(): List<Notification> = shadowOf(manager).allNotifications

    private fun Notification.text(key: String) = extras.getCharSequence(key)?.toString()

    /**
     * Reads the deepLink extra from the intent saved in the PendingIntent that a tap on the
     * notification sends.
     */
    private fun Notification.tapLink() = shadowOf(contentIntent).savedIntent.getStringExtra("deepLink")

    /** The service as the app runs it, or with appConfig.json replaced by [config] (the service and worker read it raw). */
    private fun service(config: String? = null): FirebaseNotificationService {
        // With no config given, this is the usual Robolectric service over the bundled assets.
        if (config == null) return Robolectric.setupService(FirebaseNotificationService::class.java)
        // AssetManager loads the zip like a package, so the service opens this file's
        // assets/appConfig.json as its config.
        val zip = File.createTempFile("config", ".zip").apply { deleteOnExit() }
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/appConfig.json"))
            it.write(config.toByteArray())
        }
        val assets = AssetManager().apply { addAssetPath(zip.path) }
        val base = object : ContextWrapper(app) {
            override fun getAssets() = assets
            // getApplicationContext returns the wrapper too, so code that switches to the
            // application context still sees the replaced assets.
            override fun getApplicationContext() = this
        }
        return FirebaseNotificationService().also {
            // attachBaseContext is protected, so reflection attaches the wrapper. The service is
            // not built through Robolectric here, so its onCreate is never called.
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, base)
        }
    }

    private fun launch(intent: Intent? = null): MainActivity {
        goOnline()
        // A given intent becomes the activity's starting intent. With null, the activity starts
        // without one.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun notificationPushIsPostedOnItsChannelAndTheTapCarriesTheDeepLink() {
        service().onMessageReceived(RemoteMessage(
            mapOf("deepLink" to "https://example.com/news", "channel_id" to "news"),
            RemoteMessage.Notification("Hi", "Hello", null, null, null)
        ))
        // single() also checks that exactly one notification was posted.
        val n = posted().single()
        assertEquals("Hi", n.text(Notification.EXTRA_TITLE))
        assertEquals("Hello", n.text(Notification.EXTRA_TEXT))
        assertEquals("news", n.channelId)
        // The tap opens MainActivity by explicit class name.
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component?.className)
        assertEquals("https://example.com/news", n.tapLink())
    }

    @Test
    fun dataOnlyPushWithABodyIsPosted() {
        // With no notification part, the title, body and link all come from the data map.
        service().onMessageReceived(RemoteMessage(mapOf("title" to "T", "body" to "B", "deepLink" to "https://example.com/d"), null))
        val n = posted().single()
        assertEquals("T", n.text(Notification.EXTRA_TITLE))
        assertEquals("B", n.text(Notification.EXTRA_TEXT))
        assertEquals("https://example.com/d", n.tapLink())
    }

    @Test
    fun sendbirdPushWithoutPushTitleOpensTheChannel() {
        val sendbird = """{"channel":{"channel_url":"ch1"},"message":"See you"}"""
        service().onMessageReceived(RemoteMessage(mapOf("sendbird" to sendbird), null))
        val n = posted().single()
        assertEquals("New Message", n.text(Notification.EXTRA_TITLE))
        assertEquals("See you", n.text(Notification.EXTRA_TEXT))
        assertEquals("sendbird_channel://ch1", n.tapLink())
    }

    @Test
    fun fromConnectPushGoesToTheChatHandlerAndAMissingTitleReadsNull() {
        service().onMessageReceived(RemoteMessage(mapOf("fromConnect" to "true", "body" to "Reply", "deepLink" to "https://example.com/chat"), null))
        val n = posted().single()
        // With no title in the data, the posted title is the text "null", not an absent title.
        assertEquals("null", n.text(Notification.EXTRA_TITLE))
        assertEquals("Reply", n.text(Notification.EXTRA_TEXT))
        assertEquals("https://example.com/chat", n.tapLink())
    }

    @Test
    fun inTheForegroundWithDisableNotificationInForegroundThePushReachesThePage() {
        val activity = launch()
        // disableNotificationInForeground is switched on only through the replaced config. The
        // activity launched above is in the foreground.
        service("""{"disableNotificationInForeground": true}""").onMessageReceived(
            RemoteMessage(mapOf("title" to "T", "body" to "B", "orderId" to "42"), null)
        )
        // Runs pending main-looper work, so any delivery queued there has happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(posted().isEmpty())
        val js = shadowOf(activity.dataObject.getWebView()).lastEvaluatedJavascript
        // Instead of a notification, the page receives the data, with orderId, the title and a
        // notification_data flag, through window.WebToNativeInterface.onResponse.
        assertTrue(js, js.startsWith("window.WebToNativeInterface.onResponse(") &&
            js.contains("\"orderId\":\"42\"") && js.contains("\"title\":\"T\"") && js.contains("\"notification_data\":true"))
    }

    @Test
    fun newTokenReachesTheChatService() {
        val intent = Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "tok-1")
        // The token goes in as a start intent carrying ACTION_NEW_TOKEN and EXTRA_TOKEN, rather
        // than by calling the service method directly.
        Robolectric.buildService(FirebaseNotificationService::class.java, intent).create().startCommand(0, 1)
        assertEquals("tok-1", ChatWidgetSdk.pushToken)
    }

    @Test
    fun tappedNotificationLoadsItsLinkAndASendbirdLinkWithoutTheModuleIsDropped() {
        val tap = Intent(app, MainActivity::class.java).putExtra("deepLink", "https://example.com/news")
        // A deepLink extra on the starting intent is loaded as the page.
        assertEquals("https://example.com/news", shadowOf(launch(tap).dataObject.getWebView()).lastLoadedUrl)

        val sendbird = launch(Intent(app, MainActivity::class.java).putExtra("deepLink", "sendbird_channel://ch1"))
        // A sendbird_channel link loads the normal start URL instead, and no other activity is
        // started.
        assertEquals("https://example.com?lang=en&src=app", shadowOf(sendbird.dataObject.getWebView()).lastLoadedUrl)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun pushMatchingNoBranchPostsNothing() {
        // A title without a body, in a plain data push with no Sendbird or fromConnect key, posts
        // nothing. Compare the data-only case above, which has a body.
        service().onMessageReceived(RemoteMessage(mapOf("title" to "T", "orderId" to "42"), null))
        assertTrue(posted().isEmpty())
    }

    @Test
    fun intercomEnabledWithoutTheIntercomModuleStillShowsThePush() {
        // Intercom is enabled in the config, yet the push is still posted as a normal
        // notification.
        service("""{"interComm": {"enable": true}}""").onMessageReceived(
            RemoteMessage(mapOf("title" to "T", "body" to "B"), null)
        )
        assertEquals("T", posted().single().text(Notification.EXTRA_TITLE))
    }

    @Test
    fun fcmEnabledSetsPushUpAtLaunch() {
        // Stores the asset text, with fcmEnabled switched on, as the OTA copy. Its version equals
        // the asset's, so the loader takes it. The replace only works if the asset spells the key
        // exactly "fcmEnabled": false with one space.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
            .putString("ota_data", app.assets.open("appConfig.json").reader().readText()
                .replace("\"fcmEnabled\": false", "\"fcmEnabled\": true")).commit()
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idle()
        // Push setup creates a channel whose id is the package name and requests the
        // POST_NOTIFICATIONS permission.
        assertEquals(app.packageName, manager.getNotificationChannel(app.packageName)?.id)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission?.requestedPermissions?.single())
    }
}

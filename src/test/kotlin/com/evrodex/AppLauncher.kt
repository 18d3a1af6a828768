/*
 * Runs the app under Robolectric from a plain main. The command-line words travel through a system
 * property into the JUnit class LaunchRun. With no "push" argument it builds MainActivity and
 * prints the window colours, the loaded URL and whether the JS bridge is attached. With "push" it
 * feeds a RemoteMessage to FirebaseNotificationService and prints every notification the
 * NotificationManager shadow holds. goOnline runs before the activity is built, so the simulated
 * connectivity already reports internet access on the active network.
 */
package com.evrodex

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import com.evrodex.feature_fcm.FirebaseNotificationService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The host's part of an online device: the default network gets internet access. */
fun goOnline() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Creates a fresh capabilities object whose only added capability is internet. The next line
    // ties it to whatever network is active.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
}

/**
 * Starts the app under Robolectric, the device's replacement, and prints what the screen holds.
 * `push key=value ...` instead delivers a push message to FirebaseNotificationService and prints the
 * notification posted (keys title, body and image fill the notification part; the others, such as
 * channel_id and deepLink, go in as data).
 */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("launcher.args", args.joinToString("\u0001"))
        // Each failure prints its stack trace. The process exits with 0 on success and 1
        // otherwise.
        val result = JUnitCore.runClasses(LaunchRun::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class LaunchRun {
    /**
     * Splitting an absent or empty property gives one empty string, which the filter drops. So no
     * arguments means an empty list, and launch() runs.
     */
    private val args = System.getProperty("launcher.args").orEmpty().split("\u0001").filter { it.isNotEmpty() }

    @Test
    fun run() {
        // Only a first argument exactly equal to "push" selects push mode, and the remaining words
        // become its key=value pairs.
        if (args.firstOrNull() == "push") push(args.drop(1)) else launch()
    }

    private fun launch() {
        goOnline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.dataObject
        val webView: WebView? = screen.getWebView()
        println("Screen: ${activity.javaClass.name}")
        println("Web view loaded: ${webView?.let { shadowOf(it).lastLoadedUrl }}")
        // %08X prints all four bytes, alpha first, so opaque white shows as #FFFFFFFF.
        println("Status bar colour: #%08X".format(activity.window.statusBarColor))
        println("Navigation bar colour: #%08X".format(activity.window.navigationBarColor))
        // Reported as attached only when isInterfaceRemoved is false or null and webAppInterface
        // is set.
        println("JS bridge attached: ${screen.isInterfaceRemoved != true && screen.webAppInterface != null}")
    }

    private fun push(pairs: List<String>) {
        // A word without '=' becomes a key with an empty value, and a repeated key keeps its last
        // value. For example, "title=Hi" gives title→"Hi" and "flag" gives flag→"".
        val values = pairs.associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val notificationKeys = setOf("title", "body", "image")
        val notification = values.filterKeys { it in notificationKeys }
        // When none of title, body or image is given, the message has no notification part, so it
        // arrives as a data-only push.
        val message = RemoteMessage(
            values.filterKeys { it !in notificationKeys },
            if (notification.isEmpty()) null else RemoteMessage.Notification(
                notification["title"], notification["body"], notification["image"], null, null
            )
        )
        val service = Robolectric.setupService(FirebaseNotificationService::class.java)
        service.onMessageReceived(message)
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        println("Notifications posted: ${posted.size}")
        posted.forEach {
            val extras = it.extras
            // android.title and android.text are the EXTRA_TITLE and EXTRA_TEXT keys. The picture
            // is reported only as present or absent.
            println("  channel=${it.channelId} title=${extras.getCharSequence("android.title")} " +
                "text=${extras.getCharSequence("android.text")} " +
                "picture=${extras.containsKey("android.picture")} tap=${it.contentIntent != null}")
        }
    }
}

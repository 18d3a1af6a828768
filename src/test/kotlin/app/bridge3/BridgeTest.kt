/*
 * Drives each WebAppInterface method the page can call and checks what the user would see on a
 * Robolectric MainActivity: started intents, toasts, window insets, Firebase topics, WebView loads
 * and the JavaScript replies evaluated back into the page. Each test gets a fresh activity from
 * launch and pulls the object the WebView registered under WebToNativeInterface. It then calls
 * that object directly, as the page's script would. It idles the main looper before asserting, so
 * work posted by the calls has run. Print jobs are caught by BridgePrintShadows, and useConfig
 * swaps the live app config mid-test to reach branches that depend on it.
 */
package app.bridge3

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.print.PrintAttributes
import android.webkit.CookieManager
import app.compose.main.MainViewModel
import chatwidget.ChatWidgetSdk
import com.evrodex.MainActivity
import com.evrodex.goOnline
import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.core_resources.app_config.AppConfigObject
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The page's calls through the JavaScript bridge, each from the call to what the user sees. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BridgePrintShadows.Printer::class, BridgePrintShadows.Web::class])
class BridgeTest {
    /**
     * Rebuilt for every test by launch; screen and webView read through it on each access, so they
     * follow whichever WebView the screen currently shows.
     */
    private lateinit var activity: MainActivity
    /**
     * The registered bridge object itself, so its methods run without going through the WebView's
     * script engine.
     */
    private lateinit var page: WebAppInterface

    private val screen get() = activity.dataObject
    /**
     * The !! fails a test at once if the screen has no WebView.
     */
    private val webView get() = screen.getWebView()!!

    @Before
    fun launch() {
        // jobs lives on an object shared by every test, so it is emptied first; otherwise single()
        // in the print test could see jobs queued by earlier tests.
        BridgePrintShadows.jobs.clear()
        // Runs before the activity is built, so whatever it sets is already in place when
        // MainActivity creates its screen.
        goOnline()
        // setup() takes the activity through create, start and resume, so the screen and its
        // WebView exist when the interface is looked up.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The object the page calls as window.WebToNativeInterface.
        page = shadowOf(webView).getJavascriptInterface("WebToNativeInterface") as WebAppInterface
    }

    @After
    fun reset() {
        // livePreviewActivityVisible is a static flag that one test sets to true; clearing it here
        // keeps later tests' topic calls from being skipped.
        CommonMethodsUtil.livePreviewActivityVisible = false
    }

    /**
     * Runs every task already due on the main looper; each bridge call's effects are checked only
     * after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun useConfig(json: String) {
        // The !! fails the test if the JSON does not parse; assigning appConfigState.value
        // replaces the config that the bridge calls made after it read.
        screen.appConfigState.value = AppConfigObject.parseAppConfigJson(json)!!
    }

    @Test
    fun printsThePageKeepsThePaperSizeAndToasts() {
        // Printing the current page must queue exactly one job, and single() fails on zero or
        // several.
        page.createWebPagePrint()
        idle()
        val (name, adapter) = BridgePrintShadows.jobs.single()
        assertEquals("W2N_DOC Document", name)
        // Laying out twice with A5 paper and then finishing plays the print framework's part; the
        // test expects a toast on finish and the A5 choice to be kept.
        val a5 = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A5).build()
        adapter.onLayout(null, a5, null, null, null)
        adapter.onLayout(null, a5, null, null, null)
        adapter.onFinish()
        idle()
        assertEquals("Print Completed", ShadowToast.getTextOfLatestToast())
        // mediaSizeOf reads back the size stored for the activity, so A5 here proves that onLayout
        // saved it.
        assertEquals(PrintAttributes.MediaSize.ISO_A5.id, app.print.PrintHelper.mediaSizeOf(activity).id)
    }

    @Test
    fun printsGivenHtmlAndUrlOffScreen() {
        page.printContent("html", "<p>Invoice</p>")
        page.printContent("url", "https://example.com/invoice")
        // Only the html and url kinds print; the pdf call must add no job, which is why exactly
        // two jobs named My Document are expected.
        page.printContent("pdf", "ignored")
        idle()
        assertEquals(listOf("My Document", "My Document"), BridgePrintShadows.jobs.map { it.first })
        // Both jobs must be wrapped in PrintAdapterWrapper rather than being the shadow's bare
        // adapter.
        assertTrue(BridgePrintShadows.jobs.all { it.second is PrintAdapterWrapper })
    }

    @Test
    fun shareOpensTheShareSheet() {
        page.share("https://example.com/item")
        idle()
        // nextStartedActivity returns the next recorded start, here the chooser that share opened.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real share intent in EXTRA_INTENT; this typed getParcelableExtra
        // overload exists from API 33.
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://example.com/item", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Sets a session cookie for sid=42, lets onCookieUpdated act on it, then clears session
     * cookies. It returns true only if the cookie outlived removeSessionCookies, meaning the
     * update gave it an expiry.
     */
    private fun sessionCookieSurvives(): Boolean {
        val cookies = CookieManager.getInstance()
        cookies.setCookie("https://example.com", "sid=42")
        page.onCookieUpdated("""{"name":"sid","value":"42"}""")
        idle()
        cookies.removeSessionCookies(null)
        return cookies.getCookie("https://example.com")?.contains("sid=42") == true
    }

    @Test
    fun cookieUpdateKeepsCookiesForTheConfiguredDays() {
        // With the config the activity starts with, the cookie is expected to outlive the
        // session-cookie purge.
        assertTrue(sessionCookieSurvives())
    }

    @Test
    fun cookieUpdateSchedulesNothingForDefaultOrMissingExpiryOrWithoutPersistence() {
        // Each setting lacks one condition: the expiry is DEFAULT, the expiry is missing, or the
        // persistence field is missing. In every case the cookie must stay a session cookie and be
        // cleared.
        for (settings in listOf(
            """{"persistence":"persistent","expiry":"DEFAULT"}""",
            """{"persistence":"persistent"}""",
            """{"expiry":"7"}""",
        )) {
            useConfig("""{"websiteUrl":"https://example.com","cookieSettings":$settings}""")
            // Passing settings as the message names the failing case.
            assertFalse(settings, sessionCookieSurvives())
        }
    }

    @Test
    fun statusBarTakesColourIconStyleAndOverlayUntilTheOverlayIsHidden() {
        // The colour lands in the app config. The dark style sets APPEARANCE_LIGHT_STATUS_BARS,
        // which gives dark icons. The true flag stops the window fitting system windows, so
        // content draws under the bar.
        page.setStatusBar("#112233", "dark", true)
        idle()
        assertEquals("#112233", screen.getAppConfig().statusBarColor)
        val appearance = activity.window.decorView.windowInsetsController!!.systemBarsAppearance
        assertTrue(appearance and android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS != 0)
        assertFalse(activity.window.decorFitsSystemWindows())
        // hideBarsOverlay must put decorFitsSystemWindows back to true.
        page.hideBarsOverlay()
        idle()
        assertTrue(activity.window.decorFitsSystemWindows())
    }

    @Test
    fun topicsAreSubscribedAndUnsubscribed() {
        // getInstance returns the same FirebaseMessaging instance the bridge uses, so its topics
        // show the bridge's calls.
        val messaging = FirebaseMessaging.getInstance()
        page.subscribeToTopic("news")
        idle()
        assertTrue("news" in messaging.topics)
        page.unsubscribeFromTopic("news")
        idle()
        assertFalse("news" in messaging.topics)
    }

    @Test
    fun topicCallsAreSkippedWhileTheLivePreviewShows() {
        val messaging = FirebaseMessaging.getInstance()
        // kept is subscribed directly first so that a skipped unsubscribe shows; while the flag is
        // set, both bridge calls must leave topics untouched.
        messaging.subscribeToTopic("kept")
        CommonMethodsUtil.livePreviewActivityVisible = true
        page.subscribeToTopic("news")
        page.unsubscribeFromTopic("kept")
        idle()
        assertTrue("kept" in messaging.topics)
        assertFalse("news" in messaging.topics)
    }

    @Test
    fun urlsOpenOutsideTheAppOrLoadInPlace() {
        // openUrlExternally must start an ACTION_VIEW intent for its URL, while loadUrl must load
        // in the app's own WebView.
        page.openUrlExternally("https://other.example.org/")
        page.loadUrl("https://example.com/next")
        idle()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://other.example.org/", view.dataString)
        assertEquals("https://example.com/next", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun socialShareGoesToThePlatformOrNowhereWhenUnknown() {
        // An unknown platform starts nothing, so the next started activity is null; whatsapp opens
        // a chooser whose inner intent carries the text.
        page.socialMediaShare("""{"platform":"myspace","type":"text","text":"Hi"}""")
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        page.socialMediaShare("""{"platform":"whatsapp","type":"text","text":"Hi"}""")
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Hi", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun chatWidgetCallsReachTheWidgetAndItOpensOnlyWhenEnabled() {
        // The three calls are checked against the widget SDK's recorded state after a single idle.
        page.setAppId("app-1")
        page.setExternalUserid("user-7")
        page.sendChatMessage("Hello")
        page.openConnectWidget("""{"data":"chat-41"}""")
        idle()
        assertEquals("app-1", ChatWidgetSdk.appId)
        assertEquals("user-7", ChatWidgetSdk.externalUserId)
        assertTrue("Hello" in ChatWidgetSdk.sentMessages)
        // The bundled config has the widget off, so the page is told it did not open.
        var reply = shadowOf(webView).lastEvaluatedJavascript
        // Replies are JavaScript evaluated in the WebView, so the checks look for JSON fragments
        // holding the call's type and its result.
        assertTrue(reply, reply.contains("\"type\":\"openConnectWidget\"") && reply.contains("\"isSuccess\":false"))
        // With the widget enabled through config, the next open succeeds and takes chat-42 from
        // the payload's data field.
        useConfig("""{"websiteUrl":"https://example.com","chatWidget":{"state":{"enabled":true}}}""")
        page.openConnectWidget("""{"data":"chat-42"}""")
        idle()
        reply = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(reply, reply.contains("\"isSuccess\":true"))
        assertEquals("chat-42", ChatWidgetSdk.chatId)
        assertTrue(ChatWidgetSdk.conversationShown)
        // A payload that is not JSON still opens the widget and gets its reply.
        page.openConnectWidget("chat-43")
        idle()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"isSuccess\":true"))
        // chatId stays chat-42 because a raw string is not taken as a chat id.
        assertEquals("chat-42", ChatWidgetSdk.chatId)
        page.getRestoreID()
        idle()
        reply = shadowOf(webView).lastEvaluatedJavascript
        // getRestoreID replies with the SDK's current restore id, tagged with the call's type.
        assertTrue(reply, reply.contains("\"type\":\"getRestoreID\"") && reply.contains(ChatWidgetSdk.getRestoreId()!!))
    }

    @Test
    fun appLockGoesToThePasscodeScreenAndThemeColourIsKept() {
        // lockApp takes the strings "false" and "true": false keeps the main screen and true moves
        // to the passcode screen.
        page.lockApp("false")
        page.setThemeColor(null)
        page.setThemeColor("#654321")
        idle()
        assertEquals("mainScreen", screen.getActiveScreenName())
        // Neither null nor a bare "#654321" changes themeColor, which stays the empty string; a
        // JSON object's color "123456" becomes "#123456".
        assertEquals("", screen.themeColor.value)
        page.lockApp("true")
        page.setThemeColor("""{"color":"123456"}""")
        idle()
        assertEquals("passcodeScreen", screen.getActiveScreenName())
        assertEquals("#123456", screen.themeColor.value)
    }

    @Test
    fun phoneNumberRequestRepliesWithTheFailure() {
        // Here the request fails, and the page gets a reply with the call's type, success false
        // and the reason api_unavailable.
        page.getDevicePhoneNumber()
        idle()
        val reply = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(reply, reply.contains("\"type\":\"getDevicePhoneNumber\"") &&
            reply.contains("\"success\":false") && reply.contains("api_unavailable"))
    }

    @Test
    fun phoneNumberHintRepliesWithTheNumberOrTheCancel() {
        // Play services' success listener gets the hint's PendingIntent; the picker's result follows.
        val hint = PendingIntent.getActivity(activity, 0, Intent("hint"), PendingIntent.FLAG_IMMUTABLE)
        // Calling onSuccess by hand plays the success listener's part; the test expects this to
        // start an IntentSender request on the activity.
        app.bridge.MultiCallbackAdapter(28, verification.HintIntentLauncher(9, screen.phoneDelegate)).onSuccess(hint)
        // The launcher's request code is read back so that results can be delivered to it.
        val code = shadowOf(activity).lastIntentSenderRequest.requestCode
        // The picked number comes under the phone_number_hint_result extra; RESULT_OK with it must
        // give success true and the number.
        val picked = Intent().putExtra("phone_number_hint_result", "+15550100")
        shadowOf(activity).callOnActivityResult(code, Activity.RESULT_OK, picked)
        idle()
        var reply = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(reply, reply.contains("\"success\":true") && reply.contains("+15550100"))
        // A cancel on the same request code must give success false with "User cancelled".
        shadowOf(activity).callOnActivityResult(code, Activity.RESULT_CANCELED, null)
        idle()
        reply = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(reply, reply.contains("\"success\":false") && reply.contains("User cancelled"))
    }

    @Test
    fun nativeChromeIsShownAndHidden() {
        // The preview widget and the main view model are taken from the screen's delegates, so the
        // test sees the same instances the bridge updates.
        val preview = screen.widgetDelegate!!.secondary as WidgetController
        val mainViewModel = screen.pageDelegate!!.secondary as MainViewModel
        val controller = activity.window.insetsController as android.view.InsetsController
        val bars = android.view.WindowInsets.Type.systemBars()
        // isLoading starts true so that hideLoader's change to false can be seen.
        mainViewModel.isLoading.value = true
        page.showOverlay()
        page.showPreviewWidget()
        page.hideBars()
        page.hideLoader()
        page.refreshToolbar()
        idle()
        assertTrue(screen.overlayVisible.value)
        assertTrue(preview.visibleFlow.value)
        // No system-bar bits left in requestedVisibleTypes means hideBars asked for both the
        // status bar and the navigation bar to hide.
        assertEquals(0, controller.requestedVisibleTypes and bars)
        assertEquals(false, mainViewModel.isLoading.value)
        // This batch of calls must reload the WebView exactly once.
        assertEquals(1, shadowOf(webView).reloadInvocations)
        page.hideOverlay()
        page.hidePreviewWidget()
        page.showBars()
        idle()
        assertFalse(screen.overlayVisible.value)
        assertFalse(preview.visibleFlow.value)
        // showBars must request every system-bar type visible again.
        assertEquals(bars, controller.requestedVisibleTypes and bars)
    }

    @Test
    fun smsCodeAndAdEventsArePushedToThePage() {
        // The task runs directly rather than being posted. With 12, the code is loaded unquoted
        // into smsCodeResult as a javascript: URL. With 99, the event name is passed quoted to
        // androidAdMobCBHook.
        BridgeTask(page, "123456", 12).run()
        assertEquals("javascript:window.WebToNativeInterface.smsCodeResult(123456);", shadowOf(webView).lastLoadedUrl)
        BridgeTask(page, "onAdClosed", 99).run()
        assertEquals(
            "javascript:window.WebToNativeInterface.androidAdMobCBHook(\"onAdClosed\");",
            shadowOf(webView).lastLoadedUrl
        )
    }
}

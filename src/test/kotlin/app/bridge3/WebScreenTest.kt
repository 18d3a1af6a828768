/*
 * Exercises the web screen through MainActivity and the clients, handlers and callbacks it builds.
 * The areas covered are bridge attachment by URL pattern, the stack of pop-up WebViews under back
 * presses, pull-to-refresh, losing and regaining the network, navigation taps, floating-button and
 * loader rules, conditional script injection and full-screen bars. Each test builds its own
 * activity with launch, which can first store a config in shared preferences and idles the looper
 * after setup. Clients come from the WebView's shadow, while handlers are built around the
 * screen's delegates; the tests then call them as the framework would.
 */
package app.bridge3

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.InsetsController
import android.view.MotionEvent
import android.view.WindowInsets
import android.webkit.WebView
import app.compose.main.MainViewModel
import com.evrodex.MainActivity
import com.evrodex.goOnline
import com.evrodex.core_resources.app_config.AppConfigObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web screen's behaviour, each part driven from MainActivity, its WebView clients or its handlers. */
@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    /**
     * The name under which the screen registers its WebAppInterface; looking it up shows whether
     * the bridge is attached.
     */
    private val bridge = "WebToNativeInterface"

    private fun launch(configJson: String? = null): MainActivity {
        // commit() writes ota_data to app_prefs at once, before MainActivity is created; the
        // full-screen test relies on the activity starting with that config.
        if (configJson != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit()
                .putString("ota_data", configJson).commit()
        }
        // Idling after setup lets startup work posted to the main looper finish before the test
        // looks at the screen.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun useConfig(screen: WebScreenState, json: String) {
        screen.appConfigState.value = AppConfigObject.parseAppConfigJson(json)!!
    }

    /**
     * Its shadow records the network callbacks the screen registered, which the connectivity test
     * fires by hand.
     */
    private fun connectivity(activity: MainActivity) =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


    @Test
    fun bridgeIsAttachedOnlyOnPagesMatchingThePattern() {
        val activity = launch()
        val webView = activity.dataObject.getWebView()!!
        val client = shadowOf(webView).webViewClient
        // onPageStarted is called directly: the bridge is detached for other.org and attached for
        // example.com/shop, per the pattern in the starting config.
        client.onPageStarted(webView, "https://other.org/", null)
        assertNull(shadowOf(webView).getJavascriptInterface(bridge))
        client.onPageStarted(webView, "https://example.com/shop", null)
        assertNotNull(shadowOf(webView).getJavascriptInterface(bridge))
    }

    @Test
    fun updateJsInterfaceNullFlagAndDisabledCases() {
        val screen = launch().dataObject
        val webView = screen.getWebView()!!
        // Unknown state: a matching URL attaches the bridge, a non-matching one detaches it.
        webView.removeJavascriptInterface(bridge)
        // A null isInterfaceRemoved means the state is unknown, so updateJsInterface acts in
        // either direction and records false after attaching.
        screen.isInterfaceRemoved = null
        WebScreenState.updateJsInterface(screen, "https://example.com/a")
        assertNotNull(shadowOf(webView).getJavascriptInterface(bridge))
        assertEquals(false, screen.isInterfaceRemoved)
        // Reset to null again so that the removal path runs; it records true.
        screen.isInterfaceRemoved = null
        WebScreenState.updateJsInterface(screen, "https://other.org/")
        assertNull(shadowOf(webView).getJavascriptInterface(bridge))
        assertEquals(true, screen.isInterfaceRemoved)
        // Without an enabled setting nothing changes; disabled removes it even on a matching URL.
        useConfig(screen, """{"websiteUrl":"https://example.com","jsInterfaceConfig":{"urlPattern":"https://example.com/*"}}""")
        // Without enabled, the bridge stays as it was, which is detached from the previous step,
        // even on a matching URL.
        WebScreenState.updateJsInterface(screen, "https://example.com/a")
        assertNull(shadowOf(webView).getJavascriptInterface(bridge))
        // Reattached by hand so the next step can show that enabled false removes it.
        webView.addJavascriptInterface(screen.webAppInterface!!, bridge)
        useConfig(screen, """{"websiteUrl":"https://example.com","jsInterfaceConfig":{"enabled":false,"urlPattern":"*"}}""")
        WebScreenState.updateJsInterface(screen, "https://example.com/a")
        assertNull(shadowOf(webView).getJavascriptInterface(bridge))
    }

    @Test
    fun backPopsStackedWebViewThenGoesBackInHistoryThenLeaves() {
        val activity = launch()
        val screen = activity.dataObject
        val container = screen.webViewContainer!!
        val first = screen.getWebView()!!
        // Asks the chrome client for a new window, as a page's window.open would. The message
        // carries a WebViewTransport, which the client fills with the new WebView that is returned
        // here.
        fun open(from: WebView): WebView {
            val transport = from.WebViewTransport()
            screen.chromeClient!!.onCreateWindow(from, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
            return transport.webView!!
        }
        val popup = open(first)
        val nested = open(popup)
        // The newest pop-up becomes the screen's WebView.
        assertSame(nested, screen.getWebView())
        // Each back slides the top pop-up away, and the WebView drawn on top is the screen's WebView.
        for ((shown, gone) in listOf(popup to nested, first to popup)) {
            @Suppress("DEPRECATION") activity.onBackPressed()
            // getWebView switches to the WebView underneath at once, before the slide-out ends.
            assertSame(shown, screen.getWebView())
            // 500 ms lets the slide-out finish; after that, the WebView drawn on top is the shown
            // one and the gone one has been destroyed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertSame(shown, container.getChildAt(container.childCount - 1))
            assertTrue(shadowOf(gone).wasDestroyCalled())
        }
        // Only the first WebView is left in the container.
        assertEquals(listOf(first), container.webViews)

        // With history, back calls goBack once and the activity stays; without history, back
        // finishes it.
        shadowOf(first).setCanGoBack(true)
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(1, shadowOf(first).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(first).setCanGoBack(false)
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Sends one down, two moves and an up at x 100, from y 10 to y 600, all with a single
     * timestamp; the test expects this drag to trigger a refresh when the page is at its top.
     */
    private fun pullDown(activity: MainActivity) {
        val layout = activity.dataObject.swipeRefreshLayout
        val time = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 300f,
            MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)) {
            val event = MotionEvent.obtain(time, time, action, 100f, y, 0)
            layout.dispatchTouchEvent(event)
            // Each obtained event is recycled once it has been dispatched.
            event.recycle()
        }
    }

    @Test
    fun pullAtThePageTopReloadsAndClearsTheSpinner() {
        val activity = launch()
        val webView = activity.dataObject.getWebView()!!
        // Scrolled 200 down, the page is not at its top, so the pull must not reload.
        webView.scrollTo(0, 200)
        pullDown(activity)
        assertEquals(0, shadowOf(webView).reloadInvocations)
        webView.scrollTo(0, 0)
        pullDown(activity)
        // At the top, one pull reloads once and the spinner is cleared afterwards.
        assertEquals(1, shadowOf(webView).reloadInvocations)
        assertFalse(activity.dataObject.swipeRefreshLayout.isRefreshing())
    }

    @Test
    fun lostShowsTheNoInternetScreenAndAvailableLeavesItAndLoadsASiteNotYetLoaded() {
        val activity = launch()
        val screen = activity.dataObject
        val cm = connectivity(activity)
        val callbacks = shadowOf(cm).networkCallbacks
        // onLost goes to every registered callback with the current active network.
        callbacks.forEach { it.onLost(cm.activeNetwork!!) }
        idle()
        assertEquals("noInternetScreen", screen.getActiveScreenName())
        // connectionHandler's flag must agree with the route switch.
        assertTrue(screen.connectionHandler.isDisconnected)
        // The compose routes see the same stack.
        assertEquals("noInternetScreen", screen.navigator!!.currentBackStackEntry!!.destination.route)
        // Launched offline, the site loads once the network is back.
        assertNull(shadowOf(screen.getWebView()).lastLoadedUrl)
        // goOnline runs before onAvailable so that the screen sees a network when it reacts.
        goOnline()
        callbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        idle()
        assertEquals("mainScreen", screen.getActiveScreenName())
        assertEquals("https://example.com?lang=en&src=app", shadowOf(screen.getWebView()).lastLoadedUrl)
        assertFalse(screen.connectionHandler.isDisconnected)
    }

    @Test
    fun navigationTapLoadsItsUrlAndSelectsTheItem() {
        val activity = launch()
        goOnline()
        val screen = activity.dataObject
        // The handler takes the URL and the tapped item's index; the tap loads the URL and sets
        // selectedIndex to 2.
        UrlClickHandler(screen.pageDelegate!!).invoke("https://example.com/news", 2)
        assertEquals("https://example.com/news", shadowOf(screen.getWebView()).lastLoadedUrl)
        assertEquals(2, (screen.pageDelegate!!.delegate as MainViewModel).selectedIndex.value)
    }

    @Test
    fun invalidUrlOrOfflineTapLoadsNothing() {
        val activity = launch()
        val screen = activity.dataObject
        val webView = screen.getWebView()!!
        val holder = screen.pageDelegate!!
        // Both paths are tried offline first, then online with an unparseable URL and with a
        // javascript: URL. None of them loads, and selectedIndex keeps -1.
        UrlClickHandler(holder).invoke("https://example.com/offline", 1)
        ConfigChangeHandler(holder, 0).invoke("https://example.com/offline")
        goOnline()
        UrlClickHandler(holder).invoke("not a url", 1)
        ConfigChangeHandler(holder, 0).invoke("javascript:alert(1)")
        assertNull(shadowOf(webView).lastLoadedUrl)
        assertEquals(-1, (holder.delegate as MainViewModel).selectedIndex.value)
        // Only a plain https URL through ConfigChangeHandler loads.
        ConfigChangeHandler(holder, 0).invoke("https://example.com/callback")
        assertEquals("https://example.com/callback", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pageEndShowsFloatingButtonAndLoaderByUrlRules() {
        val screen = launch().dataObject
        // The floating button rule matches any URL whose query has k=v; the loader rule matches
        // example.com/shop pages only.
        useConfig(screen, """{"websiteUrl":"https://example.com",
            "floatingButton":{"rules":[{"urlPattern":"*","params":[{"key":"k","value":"v"}]}]},
            "loader":{"settings":{"rules":[{"urlPattern":"https://example.com/shop*"}]}}}""")
        val webView = screen.getWebView()!!
        val chrome = shadowOf(webView).webChromeClient
        webView.loadUrl("https://example.com/shop?k=v")
        // At progress 60 the button stays hidden; the test expects the rules to take effect at
        // 100.
        chrome.onProgressChanged(webView, 60)
        assertEquals(false, screen.buttonModel!!.visible.value)
        chrome.onProgressChanged(webView, 100)
        assertEquals(true, screen.buttonModel!!.visible.value)
        assertEquals(true, screen.loaderModel.visible.value)
        // /about has no k=v and does not match /shop, so both the button and the loader hide.
        webView.loadUrl("https://example.com/about")
        chrome.onProgressChanged(webView, 100)
        assertEquals(false, screen.buttonModel!!.visible.value)
        assertEquals(false, screen.loaderModel.visible.value)
    }

    @Test
    fun scriptIsInjectedOnlyWhenItsConditionIsTrue() {
        val activity = launch()
        val webView = activity.dataObject.getWebView()!!
        // The callback gets the condition script's result. Only the bare result true evaluates
        // inject(); the quoted string "true" and false do nothing.
        JsEvalCallback(activity, "inject()").onReceiveValue("\"true\"")
        JsEvalCallback(activity, "inject()").onReceiveValue("false")
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
        JsEvalCallback(activity, "inject()").onReceiveValue("true")
        assertEquals("inject()", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun fullScreenConfigGoesEdgeToEdgeHidesTheBarsAndImmersiveHidesThemAgain() {
        // The config is stored before launch, so the activity starts full screen and immersive.
        val activity = launch("""{"version":1,"websiteUrl":"https://example.com","fullScreen":true,"immersiveMode":true}""")
        val bars = WindowInsets.Type.systemBars()
        val controller = activity.window.insetsController as InsetsController
        // A status bar colour of 0 is fully transparent, so content is drawn edge to edge.
        assertEquals(0, activity.window.statusBarColor)
        assertEquals(0, controller.requestedVisibleTypes and bars)
        // Showing the bars and then delivering insets with a visible status bar mimics the user
        // swiping them in; immersive mode must hide them again after idle.
        controller.show(bars)
        activity.window.decorView.dispatchApplyWindowInsets(
            WindowInsets.Builder().setVisible(WindowInsets.Type.statusBars(), true).build()
        )
        idle()
        assertEquals(0, controller.requestedVisibleTypes and bars)
    }
}

package app.bridge3

import android.webkit.WebView
import com.evrodex.MainActivity

/** The screen's view model (kind 0 of its lazy parts). */
class ScreenModel(val screen: WebScreenState) : androidx.lifecycle.ViewModel() {
    /** Bar colours (BarColors) the system-bars effect follows. */
    val barColorData: androidx.lifecycle.MutableLiveData<Any?>? = androidx.lifecycle.MutableLiveData()

    /** Whether the config asks for full screen (DelegateHolder's full-screen controller asks). */
    fun isEnabled(): Boolean = screen.getAppConfig().fullScreen == true
}

/** Lazily built parts of the screen; kind 0 is its ScreenModel. */
class ScreenLazyInitializer(private val screen: WebScreenState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 0) ScreenModel(screen) else null
}

class ScreenHelper

class WebViewSetup(val screen: WebScreenState)

class ScreenBinder(val screen: WebScreenState, val activity: MainActivity)

/** Called when the container shows another WebView: it becomes the screen's WebView and gets the bridge by its URL. */
class WebViewChangeListener(private val screen: WebScreenState, private val kind: Int) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        screen.webViewState.value = webView
        screen.isInterfaceRemoved = null
        WebScreenState.updateJsInterface(screen, webView.url)
    }
}

/** Whether the pull-to-refresh layout's WebView can still scroll up. */
fun interface ScrollUpCallback : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnChildScrollUpCallback

class WebViewScrollCallback(val screen: WebScreenState) : ScrollUpCallback {
    override fun canChildScrollUp(parent: androidx.swiperefreshlayout.widget.SwipeRefreshLayout, child: android.view.View?) =
        (screen.getWebView()?.scrollY ?: 0) > 0
}

/** Bar colours from the config, or the theme colour set by the page. */
fun applySystemBarColors(activity: MainActivity, statusBarColor: String, navigationBarColor: String, forceLegacy: Boolean) =
    com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors(activity, statusBarColor, navigationBarColor, forceLegacy)

object ScreenRefresher {
    /** Re-applies the bar colours: the page's theme colour, else the config's status bar colour. */
    @JvmStatic
    fun refresh(screen: WebScreenState) {
        val color = screen.themeColor.value.ifEmpty { screen.getAppConfig().statusBarColor ?: "#FFFFFF" }
        applySystemBarColors(screen.activity, color, screen.getAppConfig().navigationBarColor ?: color, true)
    }
}

object InsetsHelper {
    @JvmStatic
    fun setLightStatusBars(controller: android.view.WindowInsetsController) =
        controller.setSystemBarsAppearance(0, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)

    @JvmStatic
    fun setDarkStatusBars(controller: android.view.WindowInsetsController) = controller.setSystemBarsAppearance(
        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
    )
}

/** A LiveData observer that hands each value to [handler]. */
class ObserverAdapter(val kind: Int, private val handler: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) = handler(value)
}

fun isValidUrl(screen: WebScreenState, url: String): Boolean = android.webkit.URLUtil.isNetworkUrl(url)

/** Loads [url] in the WebView on show and goes to the main screen. */
fun ScreenContent(screen: WebScreenState, url: String) {
    screen.getWebView()?.loadUrl(url)
    if (screen.getActiveScreenName() != "mainScreen") screen.setScreen("mainScreen")
}

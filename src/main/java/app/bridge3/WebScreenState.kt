/*
 * Holds the state of the web screen: the app config as Compose state, the stack of WebViews in the
 * container, the pull-to-refresh wrapper, view models and per-page flags. Construction runs top to
 * bottom: config, system-bar colours, the inflated container with a first WebView on the bare site
 * URL, the refresh layout sized to the display, then URL parameters that rebuild appUrl and reload
 * it. Afterwards reset re-arms the per-page flags, goBack pops a stacked WebView with a slide, and
 * updateJsInterface attaches or detaches the JavaScript bridge as URLs change.
 */
package app.bridge3

import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.room.Z_2
import androidx.room.e0_2
import app.bridge.DelegateHolder
import app.bridge.MultiCallbackAdapter
import app.bridge2.TransportRequest
import app.bridge2.TypedDelegate
import app.callbacks.Callbacks
import app.config.AppConfig
import com.evrodex.AppAutoLaunchUtil
import com.evrodex.MainActivity
import com.evrodex.OrufyConnectHandlerUtil
import com.evrodex.W2NLivePreviewUtil
import com.evrodex.web_view.CustomWebViewContainer
import features.FeatureHandler
import handlers.ScreenHandler
import managers.AppLocationManager
import managers.NetworkManager
import managers.ScreenManager
import managers.SessionManager
import navigation.NavigationHelper
import queue.PendingQueue
import state.EventViewModel
import state.ScreenViewModel
import state.StatusViewModel
import state.ToggleViewModel
import tasks.TaskRunner
import webview.ContainerTask
import webview.WebViewEvents

class WebScreenState(
    val activity: MainActivity,
    val appContext: MainActivity,
    appConfigData: AppConfig
) {
    var appUrlPending: String? = null
    var webLivePreview: W2NLivePreviewUtil? = null
    var splashInfo: DeviceInfo? = null
    var backgroundTasks: TaskRunner? = null
    var defaultTitle: String? = null
    var titleText: String? = null
    var pageTitle: String? = null
    var headerInfo: DeviceInfo? = null
    var appAutoLaunchUtil: AppAutoLaunchUtil? = null
    var featureHandler: FeatureHandler? = null
    var footerInfo: DeviceInfo? = null
    var pendingMessage: Message? = null
    var toolbarInfo: DeviceInfo? = null
    var mainDelegate: DelegateHolder? = null
    var menuInfo: DeviceInfo? = null
    var isCustomViewShown = false
    var drawerInfo: DeviceInfo? = null
    var typedDelegate: TypedDelegate? = null
    var databaseHandle: Z_2? = null
    var tabInfo: DeviceInfo? = null
    var bannerInfo: DeviceInfo? = null
    var sessionManager: SessionManager? = null
    var webAppInterface: WebAppInterface? = null
    var dialogInfo: DeviceInfo? = null
    var screenHelper: ScreenHelper? = null
    var fullScreenContainer: FrameLayout? = null
    var sheetInfo: DeviceInfo? = null
    var customViewContainer: FrameLayout? = null
    var pageInfo: DeviceInfo? = null
    var chromeClient: ScreenChromeClient? = null
    var headerDelegate: DelegateHolder? = null
    var transportRequest: TransportRequest? = null
    var orufyConnectHandler: OrufyConnectHandlerUtil? = null
    var drawerDelegate: DelegateHolder? = null
    var databaseQuery: e0_2? = null
    var frameInfo: DeviceInfo? = null
    var layoutInfo: DeviceInfo? = null
    var themeInfo: DeviceInfo? = null
    var fontInfo: DeviceInfo? = null
    var iconInfo: DeviceInfo? = null
    var sheetDelegate: DelegateHolder? = null
    var uiTasks: TaskRunner? = null
    var tabDelegate: DelegateHolder? = null
    lateinit var locationManager: AppLocationManager
    var buttonInfo: DeviceInfo? = null
    var promptInfo: DeviceInfo? = null
    var isFullScreen = false
    var webViewEvents: WebViewEvents? = null
    var insetsController: WindowInsetsControllerCompat? = null
    var currentIndex = 0
    var loadedUrl: String? = null

    // TRUE while the JavaScript bridge is detached from the WebView
    var isInterfaceRemoved: Boolean? = null
    var isPageLoaded: Boolean? = null
    var isVisible = false
    var footerDelegate: DelegateHolder? = null
    var savedInstanceState: Bundle? = null
    var eventViewModel: EventViewModel? = null
    var alertInfo: DeviceInfo? = null
    var rootLayout: RelativeLayout? = null
    var toastInfo: DeviceInfo? = null
    var contentLayout: RelativeLayout? = null
    var loaderInfo: DeviceInfo? = null
    var overlayInfo: DeviceInfo? = null
    var popupInfo: DeviceInfo? = null
    var panelInfo: DeviceInfo? = null
    var badgeInfo: DeviceInfo? = null

    val context: MainActivity = activity
    /**
     * Every getAppConfig call reads this state, so it must stay declared above appUrl and every
     * init block that reads the config, or those reads would find it uninitialized.
     */
    val appConfigState: MutableState<AppConfig> = mutableStateOf(appConfigData)
    /**
     * Starts on the splash route; setScreen overwrites it, and getActiveScreenName falls back to
     * it.
     */
    var currentScreen: String = "splashScreen"
    var currentUrl: String = ""
    /**
     * Taken from the config's websiteUrl at construction; the URL-parameter block below may
     * rewrite it with query pairs.
     */
    var appUrl: String = getAppConfig()?.websiteUrl!!
    /**
     * Holds the top-level WebView; the container init fills it, and getWebView and all its aliases
     * read it.
     */
    val webViewState: MutableState<WebView?> = mutableStateOf(null)
    val statusViewModel = StatusViewModel()
    /**
     * The first getViewModel call runs ScreenLazyInitializer with index 0 and casts the result to
     * ScreenModel.
     */
    val screenModelLazy: Lazy<Any?> = lazy(ScreenLazyInitializer(this, 0))

    /**
     * Per-page flags, all true at start; reset sets all seven back to true.
     */
    var firstLoadPending = true
    var loaderPending = true
    var stylePending = true
    var scriptPending = true
    var headerPending = true
    var footerPending = true
    var titlePending = true

    init {
        activity.applicationInfo.loadLabel(activity.packageManager).toString()
        lazy(ScreenLazyInitializer(this, 1))
    }

    var swipeEnabled = true
    var zoomEnabled = true
    var backNavigationEnabled = true

    val requestCode101 = 101
    val requestCode102 = 102
    val altRequestCode102 = 102
    val requestCode103 = 103
    val requestCode200 = 200
    val requestCode1003 = 1003

    val alertState: MutableState<Any?> = mutableStateOf(null)
    val promptState: MutableState<Any?> = mutableStateOf(null)
    val callbacks = Callbacks(this)
    val dialogState: MutableState<Any?> = mutableStateOf(null)
    val overlayVisible: MutableState<Boolean> = mutableStateOf(false)
    val pendingEvents = PendingQueue()
    val bottomSheetState: MutableState<Any?> = mutableStateOf(null)
    /**
     * A SupervisorJob, so a failing child coroutine doesn't cancel its siblings or the job itself.
     */
    val coroutineJob: kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()
    var isFirstResume = true

    init {
        // Colour the system bars unless the app runs full screen
        if (getAppConfig()?.fullScreen != true && Build.VERSION.SDK_INT >= 30) {
            // With custom colours each bar takes its config colour, defaulting to #FFFFFF when
            // unset; otherwise both bars get the same resource colour with alpha masked off, e.g.
            // 0xFF1A2B3C becomes #1A2B3C.
            val useCustomColors = getAppConfig()?.useCustomColors == true
            val navigationBarColor = if (useCustomColors) {
                getAppConfig()?.navigationBarColor ?: "#FFFFFF"
            } else {
                String.format("#%06X", activity.getColor(2131100619) and 0xffffff)
            }
            val statusBarColor = if (getAppConfig()?.useCustomColors == true) {
                getAppConfig()?.statusBarColor ?: "#FFFFFF"
            } else {
                String.format("#%06X", activity.getColor(2131100619) and 0xffffff)
            }
            applySystemBarColors(appContext, statusBarColor, navigationBarColor, true)
        }
    }

    /**
     * Declared above the init blocks that call isNetworkAvailable.
     */
    val networkManager = NetworkManager(this)
    val webViewContainer: CustomWebViewContainer? =
        LayoutInflater.from(activity).inflate(2131558543, null).findViewById(2131362450)

    init {
        // Inflation leaves the container inside its layout's root; it has to be detached because a
        // view that already has a parent can't be added to another one, as the refresh layout does
        // below.
        if (webViewContainer?.parent != null) {
            val parent = webViewContainer?.parent
            (parent as ViewGroup).removeView(webViewContainer)
        }
        // The first WebView is set up with appUrl before the URL parameters are appended, and
        // stored in webViewState so getWebView returns it from here on.
        val view = WebView(activity)
        com.evrodex.web_view.WebViewUtil.setUpWebView(view, this, appUrl)
        webViewContainer?.addWebView(view, false)
        webViewState.value = view
    }

    val screenManager = ScreenManager(appContext, this)
    val toggleViewModel = ToggleViewModel()
    val webViewSetup = WebViewSetup(this)
    val navigationHelper = NavigationHelper(this)

    init {
        // The ScreenHandler instance is not kept here.
        ScreenHandler(this)
    }

    val screenViewModel = ScreenViewModel()
    /**
     * A null or false pullToRefresh in the config both give false.
     */
    var pullToRefreshEnabled: Boolean = getAppConfig()?.pullToRefresh == true

    val swipeRefreshLayout: ScrollUpAwareLayout

    init {
        webViewContainer?.setOnWebViewChanged(WebViewChangeListener(this, 0))
        // Wraps the WebView container and gets a freshly generated id.
        val layout = ScrollUpAwareLayout(activity)
        layout.id = View.generateViewId()
        layout.id
        layout.layoutParams = LinearLayout.LayoutParams(-1, -1)
        swipeRefreshLayout = layout
        swipeRefreshLayout.addView(webViewContainer)

        val featureEnabled = getAppConfig()?.featureConfig?.settings?.enabled == true
        if (featureEnabled) {
            // The Activity Result API requires registration before the activity is started, so
            // this object must be built early in the activity's life; registration only happens
            // when the feature settings are enabled.
            appContext.registerForActivityResult(ResultContract(9), MultiCallbackAdapter(11, this))
        }

        // Lay the refresh layout out at full screen size before it is attached
        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        swipeRefreshLayout.layoutParams = ViewGroup.LayoutParams(widthPixels, heightPixels)
        // EXACTLY specs force the measured size to the display size, e.g. 1080 by 2400 pixels, so
        // the layout call gives the view those bounds from origin 0,0.
        swipeRefreshLayout.measure(
            View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.EXACTLY)
        )
        swipeRefreshLayout.layout(0, 0, swipeRefreshLayout.measuredWidth, swipeRefreshLayout.measuredHeight)
    }

    val screenBinder = ScreenBinder(this, activity)

    init {
        val parameters = getAppConfig().urlParameters
        // Runs only when at least one URL parameter is configured.
        if ((parameters?.size ?: 0) > 0 && parameters != null) {
            // A pair survives only if both key and value are non-null and contain a non-whitespace
            // character.
            val validParameters = parameters.filter { parameter ->
                val key = parameter.key
                val value = parameter.value
                !key.isNullOrEmpty() && !value.isNullOrEmpty() &&
                    !parameter.key.isNullOrBlank() && !value.isNullOrBlank()
            }
            // Placeholder values are replaced with the matching device detail, and the pairs are
            // added to the site URL as query parameters.
            val resolvedParameters = validParameters.associate { parameter ->
                val key = parameter.key
                var value = parameter.value
                // Whitespace in the key becomes a hyphen, e.g. "user lang" becomes "user-lang";
                // keys that become equal collapse, and associate keeps the last value.
                val normalizedKey = key!!.replace(Regex("\\s"), "-")
                val type = value!!.lowercase()
                val deviceInfo = DeviceInfo.getDeviceInfo(activity)
                // The lowercased value names a device detail, so "Language" resolves to the device
                // language; any other value resolves to an empty string and is then kept as
                // written, so "beta" stays "beta".
                val resolved = when (type) {
                    "language" -> deviceInfo["language"].toString()
                    "device" -> deviceInfo["model"].toString().replace(" ", "_")
                    "os" -> deviceInfo["osVersion"].toString()
                    "appid" -> deviceInfo["appId"].toString()
                    "version" -> deviceInfo["appVersion"].toString()
                    "platform" -> "android"
                    else -> ""
                }
                if (!resolved.isBlank()) {
                    value = resolved
                }
                normalizedKey to value
            }
            // Pairs are appended as query parameters in list order, e.g. user-lang with en adds
            // ?user-lang=en to the site URL; the reload happens only when online, and if every
            // pair was filtered out the rebuilt URL is loaded all the same.
            appUrl = resolvedParameters.entries.fold(android.net.Uri.parse(appUrl).buildUpon()) { builder, (key, value) ->
                builder.appendQueryParameter(key, value)
            }.build().toString()
            // The first WebView was given the bare URL above.
            if (networkManager.isNetworkAvailable()) getWebView()?.loadUrl(appUrl)
        }
    }

    /**
     * Reads the config from Compose state, so readers inside composition follow any replacement of
     * it.
     */
    fun getAppConfig(): AppConfig = appConfigState.value

    fun getViewModel(): ScreenModel = screenModelLazy.value as ScreenModel

    fun getWebView(): WebView? = webViewState.value

    /**
     * Re-arms the seven per-page flags for the next load, drops queued pending events, then pushes
     * 99 followed by 100 to the commands state when webViewEvents exists; goBack calls it after
     * switching WebViews.
     */
    fun reset() {
        headerPending = true
        footerPending = true
        titlePending = true
        firstLoadPending = true
        loaderPending = true
        stylePending = true
        scriptPending = true
        val queue = pendingEvents
        if (!queue.isEmpty()) {
            queue.clear()
        }
        val events = webViewEvents
        if (events != null) {
            val commands = events.commands
            commands.setValue(99)
            commands.setValue(100)
        }
    }

    /**
     * Pops the top WebView only when more than one is stacked. With three, the third slides right
     * over 300 ms while the second, re-added at index 0 and so drawn beneath, starts one container
     * width to the left and slides to 0; ContainerTask with index 1 runs on the popped view when
     * its slide ends.
     */
    fun goBack() {
        val container = webViewContainer ?: return
        val webViews = container.webViews
        if (webViews.size > 1) {
            val current = webViews.removeAt(webViews.lastIndex)
            val newWebView = webViews.last()
            (newWebView.parent as? ViewGroup)?.removeView(newWebView)
            newWebView.translationX = -container.width.toFloat()
            container.addView(newWebView, 0)
            current.animate().translationX(container.width.toFloat()).setDuration(300L)
                .setInterpolator(DecelerateInterpolator()).withEndAction(ContainerTask(container, current, 1))
                .start()
            newWebView.animate().translationX(0f).setDuration(300L)
                .setInterpolator(DecelerateInterpolator()).start()
            // The container's current view and its change listener are updated at once, before the
            // animations finish.
            container.currentWebView = newWebView
            container.onWebViewChanged?.invoke(newWebView)
            reset()
        }
    }

    // Read by the insets callback, the activity-result callbacks and the navigation task.
    val uiModel = UiModel(this)
    var resultHandler: Any? = null
    /**
     * Builds a new SessionRef around navController on each read.
     */
    val session: app.session.SessionRef?
        get() = app.session.SessionRef(navController)
    val bridgeSender: WebAppInterface?
        get() = webAppInterface
    val viewModel: ScreenModel
        /**
         * Reading it creates the ScreenModel if that hasn't happened yet.
         */
        @JvmName("viewModel") get() = getViewModel()

    fun appConfig(): AppConfig = getAppConfig()

    fun displaySettings() = DisplaySettings(getAppConfig())

    // Names other parts of the app use for the members above.
    val webView: WebView?
        @JvmName("currentWebView") get() = getWebView()
    val appConfig: AppConfig
        @JvmName("currentAppConfig") get() = getAppConfig()
    val appURL: String
        get() = appUrl
    val lifecycleOwner: MainActivity
        get() = activity

    val navController = com.evrodex.RouteController()
    val connectionHandler = com.evrodex.ConnectionHandler(this)
    var messagingHolder: DelegateHolder? = null
    var widgetDelegate: DelegateHolder? = null
    var pageDelegate: DelegateHolder? = null
    var phoneDelegate: audio.CodecSessionHelper? = null
    /**
     * Null whenever webAppInterface hasn't been set.
     */
    val chatHandler: ChatHandler?
        get() = webAppInterface?.connectHandler
    val themeColor: MutableState<String> = mutableStateOf("")
    var pendingValue: Any? = null
    var sheetRef: Any? = null
    var dialogRef: Any? = null
    var overlayTop: View? = null
    var overlayBottom: View? = null
    var headerView: View? = null
    var footerView: View? = null
    var pagePrinted = false
    val toolbarController = ToolbarController(this)
    val barState = BarState()
    // The full-screen and overlay controllers (DelegateHolder kinds 18 and 21) read these.
    val mainViewModel = screen.InsetsViewModel()
    val sessionViewModel: EventViewModel?
        get() = eventViewModel

    /**
     * Returns the name from navController's chain, falling back to currentScreen when any link is
     * null.
     */
    fun getActiveScreenName(): String = navController.b.f()?.m?.f ?: currentScreen

    /**
     * Records the route before navigating, so the fallback matches the last requested route.
     */
    fun setScreen(route: String) {
        currentScreen = route
        navController.navigate(route)
    }

    fun setOverlayVisible(visible: Boolean) {
        overlayVisible.value = visible
    }

    fun setPrinted(printed: Boolean) {
        pagePrinted = printed
    }

    // Read by the page-load rules, the system-bars effect and the downloads route (app.callbacks).
    fun webView(): WebView? = getWebView()
    fun config(): AppConfig? = getAppConfig()
    /**
     * A separate instance from loaderModel below, so state set on one doesn't show on the other.
     */
    val buttonModel: loader.LoaderModel? = loader.LoaderModel()
    val visibilityRequests = ArrayList<Map<*, *>>()
    var loaderEnabled = true
    val screenModel: ScreenModel?
        get() = getViewModel()
    // The downloads route and the network collector act on the same back stack.
    var navigator: androidx.navigation.NavHostController? = navController
    // The page loader overlay, shown by the loader rules at the end of each page load.
    val loaderModel = loader.LoaderModel()

    companion object {
        // Attaches or detaches the JavaScript bridge depending on whether the URL matches the configured pattern
        @JvmStatic
        fun updateJsInterface(dataObject: WebScreenState, url: String?) {
            // Does nothing unless jsInterfaceConfig.enabled is set; false always detaches the
            // bridge named WebToNativeInterface and marks it removed.
            val jsInterfaceConfig = dataObject.getAppConfig().jsInterfaceConfig
            if (jsInterfaceConfig?.enabled != null) {
                if (dataObject.getAppConfig().jsInterfaceConfig?.enabled == false) {
                    dataObject.getWebView()?.removeJavascriptInterface("WebToNativeInterface")
                    dataObject.isInterfaceRemoved = true
                    return
                }
                // A null pattern leaves the bridge as it is.
                val urlPattern = dataObject.getAppConfig().jsInterfaceConfig?.urlPattern
                if (urlPattern != null) {
                    // A null URL is matched as an empty string, using the config's matchOptions.
                    val matches = matching.UrlMatcher.matches(
                        urlPattern,
                        url ?: "",
                        dataObject.getAppConfig()?.matchOptions
                    )
                    // isInterfaceRemoved is tri-state, and null, before any decision, passes both
                    // checks, so the first URL either attaches or detaches. A matching URL
                    // attaches only when not already attached, and webAppInterface must be set by
                    // then; a non-matching URL detaches only when not already removed.
                    if (dataObject.isInterfaceRemoved != false && matches) {
                        val view = dataObject.getWebView()
                        if (view != null) {
                            view.addJavascriptInterface(dataObject.webAppInterface!!, "WebToNativeInterface")
                        }
                        dataObject.isInterfaceRemoved = false
                        return
                    }
                    if (dataObject.isInterfaceRemoved != true && !matches) {
                        dataObject.getWebView()?.removeJavascriptInterface("WebToNativeInterface")
                        dataObject.isInterfaceRemoved = true
                    }
                }
            }
        }
    }
}

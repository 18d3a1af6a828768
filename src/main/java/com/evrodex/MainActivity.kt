package com.evrodex

import android.os.Bundle
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.constraints.trackers.ConstraintTrackerRunnable
import app.bridge.DelegateHolder
import app.bridge3.LifecycleCoroutine
import app.bridge3.StateCollector
import app.bridge3.WebScreenState
import app.bridge3.WebViewScrollCallback
import app.notification.JsonCallbackHolder
import com.evrodex.core_resources.app_config.AppConfigObject
import com.evrodex.feature_fcm.NotificationRepository
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import managers.NetworkObserver

/** The launcher: shows the web screen built from the app config. */
class MainActivity : AppCompatActivity() {
    lateinit var dataObject: WebScreenState
    var networkObserver: NetworkObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = AppConfigObject.loadAppConfigData(this, null)!!
        networkObserver = NetworkObserver(this)
        dataObject = WebScreenState(this, this, config)
        dataObject.messagingHolder = DelegateHolder(dataObject, 0)
        dataObject.phoneDelegate = DelegateHolder(dataObject, 20).secondary as audio.CodecSessionHelper
        dataObject.widgetDelegate = DelegateHolder(dataObject, 22)
        // The page's loader calls reach the screen's MainViewModel through this holder.
        dataObject.pageDelegate = DelegateHolder(0, dataObject, app.compose.main.MainViewModel())
        val layout = dataObject.swipeRefreshLayout
        layout.isEnabled = dataObject.pullToRefreshEnabled
        layout.setCanChildScrollUpCallback(WebViewScrollCallback(dataObject))
        layout.setOnRefreshListener {
            dataObject.getWebView()?.reload()
            app.bridge.MultiCallbackAdapter(0, layout).clearRefreshing()
        }
        setContentView(layout)
        // A full-screen app draws edge to edge, and the full-screen controller hides the bars per the config.
        if (config.fullScreen == true) {
            app.callbacks.DispatchLambda(8, host.AppHost(this), androidx.activity.SystemBarStyle.dark(0)).invoke()
        }
        DelegateHolder(this, dataObject)
        // The screen graph (the NavHost's builder) starts at the splash screen; the main screen follows.
        dataObject.navController.graph = androidx.navigation.NavGraphBuilder(dataObject.currentScreen)
            .also { app.callbacks.DeferredAction(0, 2, host.AppHost(this), null).invoke(it) }
        dataObject.setScreen("mainScreen")
        lifecycleScope.launch { LifecycleCoroutine(this@MainActivity).invokeSuspend() }
        // Foreground pushes held back from the tray (disableNotificationInForeground) go to the page as replies.
        lifecycleScope.launch {
            NotificationRepository.notification.collect(StateCollector(6, JsonCallbackHolder { dataObject.webAppInterface?.sendResponse(it) }))
        }
        // The page's bar requests reach the window: hidden or shown system bars, and the page drawn under the status bar.
        lifecycleScope.launch {
            dataObject.barState.hideFlow.drop(1).collect {
                val controller = WindowCompat.getInsetsController(window, window.decorView)
                if (it) controller.hide(WindowInsets.Type.systemBars()) else controller.show(WindowInsets.Type.systemBars())
            }
        }
        lifecycleScope.launch {
            dataObject.barState.showFlow.drop(1).collect { WindowCompat.setDecorFitsSystemWindows(window, !it) }
        }
        openDeepLink(intent.getStringExtra("deepLink"))
    }

    /** A tapped notification's link: a Sendbird channel goes to that module's screen, any other link loads here. */
    private fun openDeepLink(link: String?) {
        if (link == null) return
        if (link.startsWith("sendbird_channel://")) {
            ConstraintTrackerRunnable(9, dataObject, link.removePrefix("sendbird_channel://")).run()
        } else {
            dataObject.getWebView()?.loadUrl(link)
        }
    }

    /** Stacked WebViews go back one at a time, then the WebView's history, then the activity closes. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = dataObject.getWebView()
        if ((dataObject.webViewContainer?.webViews?.size ?: 0) > 1) {
            dataObject.goBack()
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}

package com.evrodex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.bridge.DelegateHolder
import app.bridge3.LifecycleCoroutine
import app.bridge3.WebScreenState
import app.bridge3.WebViewScrollCallback
import com.evrodex.core_resources.app_config.AppConfigObject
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
        val layout = dataObject.swipeRefreshLayout
        layout.isEnabled = dataObject.pullToRefreshEnabled
        layout.setCanChildScrollUpCallback(WebViewScrollCallback(dataObject))
        layout.setOnRefreshListener {
            dataObject.getWebView()?.reload()
            app.bridge.MultiCallbackAdapter(0, layout).clearRefreshing()
        }
        setContentView(layout)
        dataObject.setScreen("mainScreen")
        lifecycleScope.launch { LifecycleCoroutine(this@MainActivity).invokeSuspend() }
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

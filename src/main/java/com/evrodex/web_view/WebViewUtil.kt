package com.bumptech.glide

import android.content.Context

import com.evrodex.OrufyConnectHandlerUtil

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * App and library helpers that the shrinker merged into one class.
 */
object f_2 {

    /**
     * Shows a chat-widget push ({title, body, deepLink, fromConnect}) through the chat handler.
     */
    @JvmStatic
    fun t(context: Context, data: HashMap<String, Any?>) {
        OrufyConnectHandlerUtil(context).handleNotification(data)
    }

    /**
     * Sets up the screen's first WebView: settings, the page and chrome clients, the JavaScript
     * bridge, then loads [url] when the device is online (else the network collector loads it once back online).
     */
    @JvmStatic
    @android.annotation.SuppressLint("SetJavaScriptEnabled")
    fun C(webView: android.webkit.WebView, screen: app.bridge3.WebScreenState, url: String) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.webViewClient = webview.ScreenWebViewClient(screen)
        val chromeClient = app.bridge3.ScreenChromeClient(screen)
        screen.chromeClient = chromeClient
        webView.webChromeClient = chromeClient
        val bridge = app.bridge3.WebAppInterface(screen)
        screen.webAppInterface = bridge
        webView.addJavascriptInterface(bridge, "WebToNativeInterface")
        if (screen.networkManager.isNetworkAvailable()) webView.loadUrl(url)
    }

    /**
     * kotlinx `KSerializer.nullable`.
     */
    @JvmStatic
    fun <T : Any> s(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

package com.evrodex.web_view

/**
 * The setup of the screen's WebViews.
 */
object WebViewUtil {

    /**
     * Sets up the screen's first WebView: settings, the page and chrome clients, the JavaScript
     * bridge, then loads [url] when the device is online (else the network collector loads it once back online).
     */
    @JvmStatic
    @android.annotation.SuppressLint("SetJavaScriptEnabled")
    fun setUpWebView(webView: android.webkit.WebView, screen: app.bridge3.WebScreenState, url: String) {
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
}

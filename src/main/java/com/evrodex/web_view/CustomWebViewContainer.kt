package com.evrodex.web_view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.FrameLayout

/** Holds the screen's WebViews as a stack; the top one is shown. */
class CustomWebViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val webViews: MutableList<WebView> = ArrayList()
    var currentWebView: WebView? = null
    @JvmField
    var onWebViewChanged: ((WebView) -> Unit)? = null

    fun setOnWebViewChanged(listener: (WebView) -> Unit) {
        onWebViewChanged = listener
    }

    /** Pushes [webView] on top, detaching the one it covers; with [notify] the change listener hears of it. */
    fun addWebView(webView: WebView, notify: Boolean) {
        currentWebView?.let { removeView(it) }
        webViews.add(webView)
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        currentWebView = webView
        if (notify) onWebViewChanged?.invoke(webView)
    }
}

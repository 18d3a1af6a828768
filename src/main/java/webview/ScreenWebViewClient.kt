package webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.bridge3.WebScreenState

/** Attaches or detaches the JavaScript bridge as each page starts. */
class ScreenWebViewClient(private val screen: WebScreenState) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        WebScreenState.updateJsInterface(screen, url)
    }
}

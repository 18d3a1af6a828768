package webview

import android.webkit.WebView
import com.evrodex.web_view.CustomWebViewContainer

/** Kind 1: removes the WebView that slid out and destroys it. */
class ContainerTask(
    private val container: CustomWebViewContainer,
    private val webView: WebView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        container.removeView(webView)
        webView.destroy()
    }
}

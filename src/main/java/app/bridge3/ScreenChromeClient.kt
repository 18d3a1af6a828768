package app.bridge3

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.callbacks.MultiCaseFunction
import state.IntState
import tasks.LoaderBinding

class ScreenChromeClient(
    val screen: WebScreenState
) : WebChromeClient() {

    var currentUrl: String? = null
    var acceptTypes: List<Any?>? = null
    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val pendingMessages = ArrayList<Any>()
    val pendingCallbacks = ArrayList<Any>()
    val deviceInfo = DeviceInfo()

    // At progress 100 the floating button and the loader follow their URL rules.
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        MultiCaseFunction(12, screen, IntState(-1)).invoke(newProgress)
        MultiCaseFunction(13, LoaderBinding(screen, screen.loaderModel), IntState(-1)).invoke(newProgress)
    }

    // A page's pop-up window opens in a new WebView stacked on top; back slides it away (goBack).
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val popup = WebView(screen.activity)
        popup.settings.javaScriptEnabled = true
        popup.settings.domStorageEnabled = true
        popup.webViewClient = webview.ScreenWebViewClient(screen)
        popup.webChromeClient = this
        screen.webViewContainer?.addWebView(popup, true)
        (resultMsg.obj as WebView.WebViewTransport).webView = popup
        resultMsg.sendToTarget()
        return true
    }
}

package app.bridge3

import android.os.Handler
import android.os.Looper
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
}

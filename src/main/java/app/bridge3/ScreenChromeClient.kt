package app.bridge3

import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient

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
}

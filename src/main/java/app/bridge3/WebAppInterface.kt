/*
 * Exposes methods to the page's JavaScript and moves the work they start onto the UI thread. Most
 * calls only queue a BridgeTask, WebActionTask or StatusBarTask with a kind number. The bridge's
 * properties give those tasks the activity, the WebView state and the reply path. Replies reach
 * the page through sendResponse, which calls window.WebToNativeInterface.onResponse with the JSON.
 */
package app.bridge3

import android.webkit.JavascriptInterface
import app.bridge.ShareTask
import app.cookie.CookieUpdate
import app.print.PrintHelper
import com.evrodex.MainActivity
import kotlinx.serialization.json.Json

class WebAppInterface(dataObject: DataObject) {

    val dataObject = dataObject
    val appContext: MainActivity = dataObject.context
    val activity: MainActivity = dataObject.activity
    /**
     * PrintTask creates this on the first print and reuses it afterwards.
     */
    var printSizer: PrintHelper? = null

    @JavascriptInterface
    fun createWebPagePrint() {
        val bridge = this.dataObject.webView
        // The WebView's own post queue runs PrintTask kind 0 on the UI thread; a null WebView
        // throws here.
        bridge!!.post(PrintTask(this, 0))
    }

    @JavascriptInterface
    fun share(image: String?) {
        val mainActivity = activity
        // ShareTask kind 15 receives the image argument unchanged, null included.
        val link: ShareTask = ShareTask(15, image, this)
        mainActivity!!.runOnUiThread(link)
    }

    @JavascriptInterface
    fun onCookieUpdated(cookieString: String?) {
        // Updates are handled only when a persistence setting exists; the JSON is decoded first,
        // so malformed input throws before the expiry step.
        if (cookieString != null) {
            if (dataObject.appConfig.cookieSettings?.persistence != null) {
                val cookieUpdate = Json.Default.decodeFromString(
                    CookieUpdate.serializer(),
                    cookieString
                )
                // With expiry DEFAULT no task is posted; a value toInt cannot parse throws
                // NumberFormatException.
                if (dataObject.appConfig.cookieSettings?.expiry != "DEFAULT") {
                    // Expiry is configured in days; the task takes seconds.
                    val expiry_time = dataObject.appConfig.cookieSettings?.expiry?.toInt()
                    // For 7 days: 7 * 1440 = 10080, times 60 = 604800 seconds. A null expiry gives
                    // a null dt and no task.
                    val dt = expiry_time?.times(24 * 60)?.toLong()?.times((60))
                    if (dt != null) {
                        val cookieExpiryUpdateTask = CookieExpiryTask(0, dt, this)
                        activity.runOnUiThread(cookieExpiryUpdateTask);
                    }
                }

            }
        }
    }

    // The report label and callback DeferredTask kind 4 passes to ReportSender.
    var label: String? = null
    var callback: Any? = null

    /** Replies to the page; the phone-number result uses this name. */
    fun send(json: org.json.JSONObject) = sendResponse(json)

    // The bridge as BridgeTask, WebActionTask and StatusBarTask see it (ActionHost).
    val screen: WebScreenState
        get() = dataObject
    val context: MainActivity
        get() = appContext
    val url: String?
        get() = dataObject.webView?.url
    /**
     * Built eagerly from the activity; prepareConnect only rebuilds it after it has been set to
     * null.
     */
    var connectHandler: com.evrodex.OrufyConnectHandlerUtil? = com.evrodex.OrufyConnectHandlerUtil(appContext)

    /** Makes sure the chat widget handler exists. */
    fun prepareConnect() {
        if (connectHandler == null) connectHandler = com.evrodex.OrufyConnectHandlerUtil(appContext)
    }

    /** Hands a JSON reply to the page's `window.WebToNativeInterface.onResponse`. */
    fun sendResponse(response: org.json.JSONObject) {
        // The script embeds the response through its JSON text; with no WebView the call does
        // nothing.
        activity.runOnUiThread {
            dataObject.webView?.evaluateJavascript(
                "window.WebToNativeInterface.onResponse(" + response + ");", null
            )
        }
    }

    /**
     * JavaScript interface calls arrive on a WebView background thread, and WebView and view work
     * must run on the UI thread, so every task goes through here.
     */
    private fun post(task: Runnable) = activity.runOnUiThread(task)

    /**
     * Each method below only queues a task; the kind number given to BridgeTask or WebActionTask
     * selects the action.
     */
    @JavascriptInterface
    fun unsubscribeFromTopic(topic: String?) = post(BridgeTask(this, topic, 0))

    @JavascriptInterface
    fun widgetLogin(token: String?) = post(BridgeTask(this, token, 1))

    @JavascriptInterface
    fun loadImage(url: String?) = post(BridgeTask(this, url, 2))

    @JavascriptInterface
    fun openUrlExternally(url: String?) = post(BridgeTask(this, url, 3))

    @JavascriptInterface
    fun socialMediaShare(json: String?) = post(BridgeTask(this, json, 4))

    @JavascriptInterface
    fun subscribeToTopic(topic: String?) = post(BridgeTask(this, topic, 5))

    @JavascriptInterface
    fun setExternalUserid(id: String?) = post(BridgeTask(this, id, 6))

    @JavascriptInterface
    fun lockApp(value: String?) = post(BridgeTask(this, value, 7))

    @JavascriptInterface
    fun openConnectWidget(json: String?) = post(BridgeTask(this, json, 8))

    @JavascriptInterface
    fun setThemeColor(json: String?) = post(BridgeTask(this, json, 9))

    @JavascriptInterface
    fun setAppId(appId: String?) = post(BridgeTask(this, appId, 11))

    @JavascriptInterface
    fun setUserDetails(json: String?) = post(BridgeTask(this, json, 13))

    @JavascriptInterface
    fun setWidgetConfig(json: String?) = post(BridgeTask(this, json, 14))

    @JavascriptInterface
    fun sendChatMessage(message: String?) = post(BridgeTask(this, message, 15))

    @JavascriptInterface
    fun loadUrl(url: String?) = post(BridgeTask(this, url, 16))

    @JavascriptInterface
    fun getDevicePhoneNumber() = post(WebActionTask(this, 0))

    @JavascriptInterface
    fun refreshToolbar() = post(WebActionTask(this, 2))

    @JavascriptInterface
    fun getRestoreID() = post(WebActionTask(this, 4))

    @JavascriptInterface
    fun hideOverlay() = post(WebActionTask(this, 7))

    @JavascriptInterface
    fun hidePreviewWidget() = post(WebActionTask(this, 8))

    @JavascriptInterface
    fun showOverlay() = post(WebActionTask(this, 9))

    @JavascriptInterface
    fun hideHeaderFooter() = post(WebActionTask(this, 10))

    @JavascriptInterface
    fun showBars() = post(WebActionTask(this, 11))

    @JavascriptInterface
    fun hideBars() = post(WebActionTask(this, 12))

    @JavascriptInterface
    fun hideBarsOverlay() = post(WebActionTask(this, 13))

    @JavascriptInterface
    fun hideLoader() = post(WebActionTask(this, 14))

    @JavascriptInterface
    fun showPreviewWidget() = post(WebActionTask(this, 15))

    /** Status bar colour ("" keeps it), icon style "light" or "dark", and whether the page draws under it. */
    @JavascriptInterface
    fun setStatusBar(color: String?, style: String, overlay: Boolean) {
        // The colour is passed inside a mutable reference, and a null colour reaches StatusBarTask
        // as the empty string.
        val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        ref.element = color ?: ""
        post(StatusBarTask(ref, this, style, overlay))
    }

    /** Prints HTML ([type] "html") or a page ([type] "url") from an off-screen WebView. */
    @JavascriptInterface
    fun printContent(type: String, content: String) =
        post(app.bridge2.DeferredTask(app.printing.PrintHelper(activity), type, content, 3))
}

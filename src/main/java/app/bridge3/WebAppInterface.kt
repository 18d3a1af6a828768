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
    var printSizer: PrintHelper? = null

    /**
     * JavaScript bridge calls arrive on a background thread, so the print work is posted to the
     * WebView.
     */
    @JavascriptInterface
    fun createWebPagePrint() {
        val bridge = this.dataObject.webView
        bridge!!.post(PrintTask(this, 0))
    }

    @JavascriptInterface
    fun share(image: String?) {
        val mainActivity = activity
        val link: ShareTask = ShareTask(15, image, this)
        // ShareTask is run on the UI thread because this call does not arrive there.
        mainActivity!!.runOnUiThread(link)
    }

    @JavascriptInterface
    fun onCookieUpdated(cookieString: String?) {
        if (cookieString != null) {
            // Updates are dropped unless persistence is set; malformed JSON makes decodeFromString
            // throw.
            if (dataObject.appConfig.cookieSettings?.persistence != null) {
                val cookieUpdate = Json.Default.decodeFromString(
                    CookieUpdate.serializer(),
                    cookieString
                )
                // A missing expiry also passes this check but yields null and schedules nothing; a
                // non-numeric one makes toInt throw.
                if (dataObject.appConfig.cookieSettings?.expiry != "DEFAULT") {
                    // Expiry is configured in days; the task takes seconds.
                    val expiry_time = dataObject.appConfig.cookieSettings?.expiry?.toInt()
                    // For example 7 days gives 7 * 1440 * 60 = 604800 seconds.
                    val dt = expiry_time?.times(24 * 60)?.toLong()?.times((60))
                    if (dt != null) {
                        val cookieExpiryUpdateTask = CookieExpiryTask(0, dt, this)
                        activity.runOnUiThread(cookieExpiryUpdateTask);
                    }
                }

            }
        }
    }


}

/*
 * Runs a follow-up script in the activity's WebView only when an earlier check reports exactly the
 * string true.
 */
package app.bridge3

import android.webkit.ValueCallback
import com.evrodex.MainActivity

/** Evaluates the script only when the page reports true. */
class JsEvalCallback(
    private val activity: MainActivity,
    private val script: String,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        if ("true" != value) return
        // No script runs while the WebView is null.
        val webView = activity.dataObject.webView
        if (webView != null) {
            webView.evaluateJavascript(script, null)
        }
    }
}

package app.bridge3

import android.webkit.CookieManager

/** Sets every cookie of the current page again with a Max-Age of [seconds], so it outlives the session. */
class CookieExpiryTask(private val kind: Int, private val seconds: Long, private val bridge: WebAppInterface) : Runnable {
    override fun run() {
        val url = bridge.dataObject.webView?.url ?: return
        val manager = CookieManager.getInstance()
        val cookies = manager.getCookie(url) ?: return
        for (cookie in cookies.split(";")) {
            if (cookie.isNotBlank()) manager.setCookie(url, cookie.trim() + "; Max-Age=" + seconds + "; Path=/")
        }
        manager.flush()
    }
}

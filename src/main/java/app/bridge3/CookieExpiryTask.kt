package app.bridge3

import android.webkit.CookieManager

/** Sets every cookie of the current page again to expire in [seconds], so it outlives the session. */
class CookieExpiryTask(private val kind: Int, private val seconds: Long, private val bridge: WebAppInterface) : Runnable {
    override fun run() {
        val url = bridge.dataObject.webView?.url ?: return
        val manager = CookieManager.getInstance()
        val cookies = manager.getCookie(url) ?: return
        val format = java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", java.util.Locale.US)
        format.timeZone = java.util.TimeZone.getTimeZone("GMT")
        val expires = format.format(java.util.Date(System.currentTimeMillis() + seconds * 1000))
        for (cookie in cookies.split(";")) {
            if (cookie.isNotBlank()) manager.setCookie(url, cookie.trim() + "; Expires=" + expires + "; Path=/")
        }
        manager.flush()
    }
}

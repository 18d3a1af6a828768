/*
 * Reports whether the refresh layout's content can still scroll up, reading the web page's scroll
 * offset when a callback is set and asking the target view otherwise.
 */
package app.bridge3

import android.widget.ListView
import com.evrodex.MainActivity
import logging.Logger
import widget.PullRefreshLayout

class ScrollUpAwareLayout(activity: MainActivity) : PullRefreshLayout(activity) {
    @JvmField
    var canScrollUpCallback: ScrollUpCallback? = null

    override fun canChildScrollUp(): Boolean {
        val callback = canScrollUpCallback
        if (callback != null) {
            val webCallback = callback as WebViewScrollCallback
            // With a callback, only a WebView scrollY above 0 counts: a missing WebView reads as
            // 0, and any exception is logged and reported as false.
            var canScrollUp = false
            try {
                val scrollable = webCallback.screen.getWebView()
                if ((scrollable?.scrollY ?: 0) > 0) {
                    canScrollUp = true
                }
            } catch (e: Exception) {
                Logger.log("MainScreen", e.message.toString())
            }
            return canScrollUp
        }
        val scrollable = target
        // A direction of -1 asks about upward scrolling, and a ListView answers through its
        // list-specific check.
        return when (scrollable) {
            is ListView -> scrollable.canScrollList(-1)
            else -> scrollable.canScrollVertically(-1)
        }
    }

    fun setCanChildScrollUpCallback(callback: ScrollUpCallback?) {
        canScrollUpCallback = callback
    }
}

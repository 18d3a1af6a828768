package webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Commands sent to the web screen (99 and 100 when the shown WebView changes) and banner events. */
class WebViewEvents {
    val commands = MutableLiveData<Int>()
    var bannerEvents: LiveData<Any?>? = null
}

package app.bridge3

import android.app.Activity

/** Loads an image the page names; [check] is the media player's state assertion. */
object ImageLoader {
    /** Opens the image URL given by the page. */
    @JvmStatic
    fun load(url: String?, activity: Activity, screen: WebScreenState) {
        if (url != null) activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    @JvmStatic
    fun check(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}

object MediaSessionUtil {
    /** True while the holder has no playback session id yet (media3's LOG_SESSION_ID_NONE check). */
    @JvmStatic
    fun compare(sessionId: Any?): Boolean = sessionId == android.media.metrics.LogSessionId.LOG_SESSION_ID_NONE
}

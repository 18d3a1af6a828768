// Stand-in for media3's PlayerId (SessionHolder; sessionIdHolder = its LogSessionId holder) and MediaMetricsListener (PlaybackSessionHolder).
package app.bridge

import android.content.Context
import android.media.metrics.LogSessionId
import android.media.metrics.PlaybackSession

class SessionHolder {
    @JvmField
    val sessionIdHolder = SessionIdHolder()
}

class SessionIdHolder {
    @JvmField
    var sessionId: LogSessionId = LogSessionId.LOG_SESSION_ID_NONE
}

class PlaybackSessionHolder(val context: Context, @JvmField val playbackSession: PlaybackSession)

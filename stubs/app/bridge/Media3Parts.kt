// Stand-in for Media3 internals merged under app.bridge (EventTime, MediaMetricsListener, posted AudioSink lambda, DefaultAnalyticsCollector).
package app.bridge

import app.audio.AudioHolder
import app.datastore.DataStore
import app.media.ItemEntry
import app.media.ResultHolder
import app.media.SessionRecord
import app.playback.RequestState

class Origin

class SessionStats {
    var session: SessionRecord? = null
    var totalDropped = 0
    var totalRendered = 0
}

class MessageTask(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        (target as AudioHolder).onReleased?.run()
    }
}

class StateBinder(val requestState: RequestState, var store: DataStore?) {
    val dispatched = ArrayList<Triple<Int?, ItemEntry?, ResultHolder>>()

    fun dispatch(windowIndex: Int?, entry: ItemEntry?, result: ResultHolder) {
        dispatched.add(Triple(windowIndex, entry, result))
    }
}

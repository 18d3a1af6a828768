// Stand-in for Media3 DefaultAnalyticsCollector.MediaPeriodQueueTracker (AAR only).
package app.playback

import app.collections.ItemCollection
import app.datastore.DataContext
import app.datastore.DataStore
import app.media.ItemEntry

class RequestState {
    var items: Any? = ItemCollection(emptyList())
    var playingEntry: Any? = null
    var readingEntry: Any? = null
    var currentEntry: Any? = null
    var period: Any? = null
    val timelines = ArrayList<Any?>()

    fun update(timeline: Any?) {
        timelines.add(timeline)
    }

    companion object {
        /** The current entry is the playing one when the queue holds it, else the queue's first. */
        @JvmStatic
        fun resolve(store: DataStore, items: ItemCollection, playing: ItemEntry?, period: DataContext?): ItemEntry? =
            if (playing != null && items.contains(playing)) playing else items.firstOrNull() as ItemEntry?
    }
}

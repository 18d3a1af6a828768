// Stand-in for Media3 DefaultTrackSelector.TrackInfo (Factory, ImageTrackInfo, Parameters) and the CCT cursor-to-ClientMetrics lambda.
package app.tracks

import android.database.Cursor
import app.collect.ItemList
import app.holders.RecordBuilder
import app.media.RequestBatch
import app.metrics.MetricsReport
import app.persistence.SqliteEventStore

class TrackParameters

class TrackEntry(val rendererIndex: Int, val group: RequestBatch, val trackIndex: Int, val parameters: TrackParameters, val support: Int)

interface TrackInfoFactory {
    fun buildTasks(index: Int, batch: RequestBatch, ints: IntArray): ItemList<TrackEntry>
}

/** Kind 4 reads log_source, reason and events_dropped_count rows into a MetricsReport. */
class CursorMapper(val store: SqliteEventStore, val map: HashMap<Any?, Any?>, val builder: RecordBuilder, val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun apply(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val source = cursor.getString(0)
            val counts = map.getOrPut(source) { ArrayList<Pair<Int, Long>>() } as ArrayList<Pair<Int, Long>>
            counts.add(cursor.getInt(1) to cursor.getLong(2))
        }
        // Items are plain (source, list of (reason, count)) pairs, not LogSourceMetrics as in CCT,
        // and window and global metrics come from the builder unchanged.
        builder.items.addAll(map.entries.map { it.key to it.value })
        return MetricsReport(builder.start, builder.items, builder.summary, builder.namespace)
    }
}

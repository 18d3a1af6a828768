// Stand-in for datatransport SQLiteEventStore (getDb, tryWithCursor, inTransaction, runCriticalSection) (AAR only).
package app.persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.functions.StoreFunction
import app.metrics.DropReason
import app.sending.SendEventTask
import app.sync.ExecutorField
import app.tracks.CursorMapper

class SqliteEventStore(private val helper: SQLiteOpenHelper, val wallClock: WallClock, val config: StoreConfig) : ExecutorHolder() {
    fun interface WallClock {
        fun getTime(): Long
    }

    class StoreConfig(val maxAgeMillis: Long)

    fun database(): SQLiteDatabase = helper.writableDatabase

    /**
     * This update-or-insert runs outside any transaction here, while SQLiteEventStore wraps it in
     * one.
     */
    fun recordDropped(count: Int, reason: DropReason, transportName: String) {
        val db = database()
        val args = arrayOf<Any?>(count, transportName, reason.number)
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", args)
        val updated = db.compileStatement("SELECT changes()").simpleQueryForLong()
        if (updated == 0L) {
            db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)", arrayOf<Any?>(transportName, reason.number, count))
        }
    }

    fun runInTransaction(function: StoreFunction): Any? {
        val db = database()
        db.beginTransaction()
        try {
            val result = function.apply(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Unlike SQLiteEventStore, the transaction is begun once, with no retry or timeout while the
     * database is locked.
     */
    override fun runCritical(task: SendEventTask): Any? = runInTransaction(StoreFunction(0) { task.execute() })

    companion object {
        @JvmStatic
        fun readCursor(cursor: Cursor, mapper: CursorMapper): Any? = cursor.use { mapper.apply(it) }
    }
}

/** The synchronization guard: runs each critical section in turn. */
open class ExecutorHolder : ExecutorField {
    open fun runCritical(task: SendEventTask): Any? = synchronized(this) { task.execute() }
}

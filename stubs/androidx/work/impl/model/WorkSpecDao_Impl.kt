// Stand-in for the Room-generated androidx.work.impl.model.WorkSpecDao_Impl lambdas (work-runtime AAR only): i = getAllUnfinishedWork ids, v = resetScheduledState.
package androidx.work.impl.model

import storage.DbConnection

object WorkSpecDao_Impl {
    @JvmStatic
    fun i(connection: DbConnection): Any? {
        val ids = ArrayList<String>()
        connection.database.rawQuery("SELECT id FROM workspec WHERE state NOT IN (?, ?, ?)", arrayOf("2", "3", "5")).use { cursor ->
            while (cursor.moveToNext()) ids.add(cursor.getString(0))
        }
        return ids
    }

    @JvmStatic
    fun v(connection: DbConnection): Any? {
        val values = android.content.ContentValues()
        values.put("schedule_requested_at", -1L)
        return connection.database.update("workspec", values, "state NOT IN (?, ?, ?)", arrayOf("2", "3", "5"))
    }
}

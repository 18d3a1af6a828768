// Stand-in for androidx.room SupportSQLiteConnection (room AAR only).
package sqlitesupport

import android.database.sqlite.SQLiteDatabase
import sqlite.SqlConnection

class SupportConnection(val db: SQLiteDatabase) : SqlConnection {
    override fun execSQL(sql: String) = db.execSQL(sql)

    override fun close() = db.close()
}

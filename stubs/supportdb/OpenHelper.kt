// Stand-in for androidx.sqlite SupportSQLiteOpenHelper (AAR only), backed by the platform SQLiteOpenHelper.
package supportdb

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class OpenHelper(private val helper: SQLiteOpenHelper) {
    fun writableDatabase(): SQLiteDatabase = helper.writableDatabase
}

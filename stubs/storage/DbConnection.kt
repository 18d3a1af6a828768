// Stand-in for androidx.sqlite SQLiteConnection (KMP artifact not on this class path), over the framework database.
package storage

import android.database.sqlite.SQLiteDatabase

class DbConnection(@JvmField val database: SQLiteDatabase)

// Stand-in for androidx.sqlite SQLiteDriver and SQLiteConnection (AAR only).
package sqlite

interface SqlConnection : AutoCloseable {
    fun execSQL(sql: String)
}

interface SqlDriver {
    fun openConnection(fileName: String): SqlConnection
}

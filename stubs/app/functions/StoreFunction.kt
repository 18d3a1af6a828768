// Stand-in for datatransport SQLiteEventStore.Function lambdas (AAR only); kind 15 loads the active transport contexts.
package app.functions

import android.database.sqlite.SQLiteDatabase
import app.transportruntime.TransportTarget

class StoreFunction(val kind: Int, private val body: (() -> Any?)? = null) {
    fun apply(db: SQLiteDatabase): Any? {
        if (kind == 15) {
            val targets = ArrayList<TransportTarget>()
            // Lists every context; the SDK lists only contexts that have stored events.
            db.rawQuery("SELECT backend_name, priority FROM transport_contexts", arrayOf<String>()).use { cursor ->
                while (cursor.moveToNext()) {
                    targets.add(TransportTarget(cursor.getString(0), cursor.getInt(1)))
                }
            }
            return targets
        }
        return body?.invoke()
    }
}

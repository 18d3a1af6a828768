// Stand-in for androidx.core InputContentInfoCompat (holder) and CCT ClientMetrics.Builder (AAR only).
package app.holders

class InputContentHolder(val info: Any?)

class RecordBuilder(val kind: Int, val flag: Boolean) {
    var start: Any? = null
    var items: ArrayList<Any?> = ArrayList()
    var summary: Any? = null
    var namespace: String = ""
}

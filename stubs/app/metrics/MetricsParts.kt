// Stand-in for CCT LogEventDropped.Reason and ClientMetrics (AAR only).
package app.metrics

enum class DropReason(val number: Int) {
    MESSAGE_TOO_OLD(1),
}

class MetricsReport(val window: Any?, val sourceMetrics: List<Any?>, val globalMetrics: Any?, val appNamespace: String) {
    companion object {
        @JvmField
        val MARKER = MetricsReport(null, emptyList(), null, "")
    }
}

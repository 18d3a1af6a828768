// Stand-in for datatransport TransportScheduleCallback (AAR only): told how scheduling an event ended.
package app.callbacks

fun interface EventContext {
    fun onSchedule(error: Exception?)
}

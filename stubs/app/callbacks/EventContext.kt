// Stand-in for datatransport TransportScheduleCallback (AAR only).
package app.callbacks

class EventContext

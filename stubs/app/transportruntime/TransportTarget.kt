// Stand-in for datatransport TransportContext (AAR only).
package app.transportruntime

class TransportTarget(val backendName: String, val priority: Int)

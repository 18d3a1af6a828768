// Stand-in for datatransport Transport<byte[]> and TransportBackend (AAR only).
package app.transportapi

fun interface EventTransport {
    fun send(data: ByteArray?)
}

interface TransportBackend

// Stand-in for datatransport CctTransportBackend (encoder, read timeout), TransportContext and EventInternal (AAR only).
package app.transport

import java.io.Writer

class UploadBackend(val readTimeout: Int, val encoder: BatchEncoder) {
    fun interface BatchEncoder {
        fun encode(batch: Any?, writer: Writer)
    }
}

class EventRequest(val backendName: String)

class EventPayload(val transportName: String, val payload: ByteArray?)

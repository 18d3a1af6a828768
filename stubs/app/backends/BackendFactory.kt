// Stand-in for CCT CctTransportBackend as a TransportBackend that decorates events (AAR only).
package app.backends

import app.transport.EventPayload
import app.transportapi.TransportBackend

open class BackendFactory : TransportBackend {
    open fun decorate(payload: EventPayload): Any? = payload
}

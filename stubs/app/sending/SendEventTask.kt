// Stand-in for the datatransport DefaultScheduler critical-section lambda that persists an event (AAR only).
package app.sending

import app.scheduling.EventScheduler
import app.transport.EventRequest

class SendEventTask(val scheduler: EventScheduler, val request: EventRequest, val event: Any?, val kind: Int) {
    val persisted = ArrayList<Any?>()

    fun execute(): Any? {
        persisted.add(event)
        return null
    }
}

// Stand-in for datatransport WorkInitializer, Uploader and DefaultScheduler (AAR only).
package app.scheduling

import app.sync.ExecutorField
import app.transportapi.TransportBackend
import app.transportruntime.TransportTarget
import java.util.logging.Logger

class StartupScheduler(val store: Any?, val workScheduler: WorkScheduler) {
    fun interface WorkScheduler {
        fun schedule(target: TransportTarget, attempt: Int, force: Boolean)
    }
}

class Uploader(val eventStore: Any?)

class EventScheduler(val backendRegistry: Map<String, TransportBackend>, val guard: ExecutorField) {
    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger("DefaultScheduler")
    }
}

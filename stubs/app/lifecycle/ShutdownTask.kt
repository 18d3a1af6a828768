// Stand-in for OpenTelemetry BatchSpanProcessor.Worker (opentelemetry-sdk internal).
package app.lifecycle

import app.futures.TaskFuture

class ShutdownTask(val service: Exporter) {
    @Volatile
    var running = true

    fun interface Exporter {
        fun shutdown(): TaskFuture
    }
}

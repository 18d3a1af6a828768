// Stand-in for OpenTelemetry CompletableResultCode (opentelemetry-sdk-common).
package app.futures

class TaskFuture {
    private var done = false
    private var success = false
    private val listeners = ArrayList<Runnable>()

    @Synchronized
    fun isSuccess(): Boolean = done && success

    fun complete() = finish(true)

    /**
     * The cause is dropped; CompletableResultCode.failExceptionally keeps it for
     * getFailureThrowable.
     */
    fun fail(cause: Throwable?) = finish(false)

    fun addListener(listener: Runnable) {
        val runNow = synchronized(this) {
            if (!done) listeners.add(listener)
            done
        }
        if (runNow) listener.run()
    }

    private fun finish(succeeded: Boolean) {
        val toRun = synchronized(this) {
            if (done) return
            done = true
            success = succeeded
            ArrayList(listeners).also { listeners.clear() }
        }
        toRun.forEach { it.run() }
    }
}

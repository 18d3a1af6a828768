// Stand-in for androidx.work.impl.Processor (work-runtime AAR only): starts work for a token and forgets it once executed; c() is the completion lambda.
package androidx.work.impl

import androidx.work.WorkerParameters
import app.work.WorkRequest

class Processor {
    val running = LinkedHashMap<WorkRequest, WorkerWrapper?>()

    fun startWork(token: StartStopToken, extras: WorkerParameters.RuntimeExtras?): Boolean {
        if (running.containsKey(token.request)) return false
        running[token.request] = null
        return true
    }

    companion object {
        @JvmStatic
        fun c(processor: Processor, request: WorkRequest, wrapper: WorkerWrapper) {
            processor.running.remove(request)
            wrapper.executed = true
        }
    }
}

class StartStopToken(val request: WorkRequest)

class WorkerWrapper {
    var executed = false
}

/** a() is the startWork lambda posted to the task executor. */
class WorkLauncherImpl(val processor: Processor) {
    companion object {
        @JvmStatic
        fun a(launcher: WorkLauncherImpl, token: StartStopToken, extras: WorkerParameters.RuntimeExtras?) {
            launcher.processor.startWork(token, extras)
        }
    }
}

// Stand-in for androidx.work.WorkManager (AAR only): enqueue runs the worker in-process at once and keeps its result.
package androidx.work

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.runBlocking

class WorkManager private constructor(private val context: Context) {

    private val results = LinkedHashMap<UUID, ListenableWorker.Result>()

    fun enqueue(request: OneTimeWorkRequest) {
        val worker = request.workerClass
            .getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(context, WorkerParameters(request.inputData))
        // Runs the worker at once, blocking the caller; WorkManager instead schedules it in the
        // background and returns an Operation.
        results[request.id] = runBlocking { (worker as CoroutineWorker).doWork() }
    }

    fun getResult(id: UUID): ListenableWorker.Result? = results[id]

    companion object {
        private var instance: WorkManager? = null

        @JvmStatic
        fun getInstance(context: Context): WorkManager =
            instance?.takeIf { it.context === context.applicationContext }
                ?: WorkManager(context.applicationContext).also { instance = it }
    }
}

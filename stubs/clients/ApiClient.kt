// Stand-in for com.google.android.gms.common.api.GoogleApi (Play services AAR only). This host has no Google Play
// services, so every call fails the way it does on a device without them: with "API unavailable".
package clients

import android.app.Activity
import apiclient.CallBuilder
import app.tasks.FailureListener
import app.tasks.SuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

open class ApiClient(val activity: Activity) {
    fun doRead(type: Int, call: CallBuilder): CallTask {
        val feature = call.features?.firstOrNull()?.name
        return CallTask(Tasks.forException(IllegalStateException("API unavailable: Google Play services is missing ($feature)")))
    }
}

/** The call's task; listeners run on the given executor. */
class CallTask(private val task: Task<Any?>) {
    fun addSuccessListener(executor: Executor, listener: SuccessListener): CallTask {
        executor.execute { task.addOnSuccessListener(listener) }
        return this
    }

    fun addFailureListener(executor: Executor, listener: FailureListener): CallTask {
        executor.execute { task.addOnFailureListener(listener) }
        return this
    }
}

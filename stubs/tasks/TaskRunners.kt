// Stand-in for com.google.android.gms.tasks.TaskExecutors (Play services AAR only): the main-thread executor.
package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object TaskRunners {
    @JvmField
    val MAIN: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}

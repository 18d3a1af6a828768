// Stand-in for androidx.room TransactionExecutor (room AAR only): runs queued tasks one at a time; a = scheduleNext.
package androidx.room

import androidx.work.impl.constraints.trackers.ConstraintTrackerRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

class b0_2(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(ConstraintTrackerRunnable(8, this, command))
        if (active == null) a()
    }

    @Synchronized
    fun a() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}

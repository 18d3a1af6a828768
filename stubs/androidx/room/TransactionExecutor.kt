// Stand-in for androidx.room.TransactionExecutor (room AAR only): runs queued tasks one at a time.
package androidx.room

import androidx.work.impl.constraints.trackers.ConstraintTrackerRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

class TransactionExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(ConstraintTrackerRunnable(8, this, command))
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}

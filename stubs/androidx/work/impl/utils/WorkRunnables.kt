// Stand-in for androidx.work.impl.utils CancelWorkRunnable / StatusRunnable lambdas under their shrunk statics (work-runtime AAR only).
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import java.util.UUID

object CancelWorkRunnable {
    /** forId: marks the work cancelled in the database. */
    @JvmStatic
    fun c(workManager: WorkManagerImpl, id: UUID): Any? {
        workManager.workDatabase.cancelledIds.add(id)
        return Unit
    }

    /** forId's transaction body. */
    @JvmStatic
    fun d(workManager: WorkManagerImpl, id: UUID) {
        workManager.workDatabase.cancelledIds.add(id)
    }

    /** forAll's transaction body: records when all work was cancelled. */
    @JvmStatic
    fun f(database: WorkDatabase, workManager: WorkManagerImpl) {
        database.lastCancelAllTimeMillis = System.currentTimeMillis()
    }
}

object StatusRunnable {
    /** loadStatusFuture: runs the query on the database. */
    @JvmStatic
    fun e(block: Function1<Any?, Any?>, database: WorkDatabase): Any? = block(database)
}

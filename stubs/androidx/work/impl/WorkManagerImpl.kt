// Stand-in for androidx.work.impl.WorkManagerImpl and WorkDatabase (work-runtime AAR only): the database keeps the ids of cancelled work.
package androidx.work.impl

import java.util.UUID

class WorkDatabase {
    val cancelledIds = LinkedHashSet<UUID>()
    var lastCancelAllTimeMillis = 0L
}

class WorkManagerImpl(val workDatabase: WorkDatabase = WorkDatabase())

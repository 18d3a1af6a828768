// Stand-in for datatransport SynchronizationGuard and its CriticalSection (AAR only).
package app.sync

interface GuardedTask {
    fun executeDatabaseTask(): Any?
}

interface ExecutorField

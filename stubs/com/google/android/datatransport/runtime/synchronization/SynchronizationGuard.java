// Stand-in for datatransport SynchronizationGuard (AAR only): runs a block as one critical section.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(java.util.concurrent.Callable<T> block);
}

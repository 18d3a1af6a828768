// Stand-in for datatransport SynchronizationGuard (AAR only): runs a block as one critical section.
package T5;

public interface ExecutorField {
    <T> T runCriticalSection(java.util.concurrent.Callable<T> block);
}

// Stand-in for datatransport WorkScheduler (AAR only).
package app.factory;

public interface ExecutorConfig {
    void schedule(Object transportContext, int attemptNumber);
}

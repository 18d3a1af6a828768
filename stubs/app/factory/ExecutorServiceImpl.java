// Stand-in for datatransport WorkInitializer (AAR only): on start, schedules upload work for every context with pending events.
package app.factory;

import java.util.concurrent.Executor;

public final class ExecutorServiceImpl {
    private final Executor executor;
    private final S5.Dispatcher store;
    private final ExecutorConfig scheduler;
    private final T5.ExecutorField guard;

    public ExecutorServiceImpl(Executor executor, S5.Dispatcher store, ExecutorConfig scheduler, T5.ExecutorField guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }

    public void ensureContextsScheduled() {
        executor.execute(() -> guard.runCriticalSection(() -> {
            for (Object context : store.loadActiveContexts()) {
                scheduler.schedule(context, 1);
            }
            return null;
        }));
    }
}

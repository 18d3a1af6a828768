// Stand-in for datatransport SchedulingModule_WorkSchedulerFactory (AAR only): provides the WorkScheduler.
package L5;

import app.factory.ExecutorConfig;

public final class ExecutorConfigProvider implements N5.Factory {
    private final ExecutorConfig scheduler;

    public ExecutorConfigProvider(ExecutorConfig scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        return scheduler;
    }
}

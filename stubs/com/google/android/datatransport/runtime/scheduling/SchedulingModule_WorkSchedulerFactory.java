// Stand-in for datatransport SchedulingModule_WorkSchedulerFactory (AAR only): provides the WorkScheduler.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class SchedulingModule_WorkSchedulerFactory implements Factory {
    private final WorkScheduler scheduler;

    public SchedulingModule_WorkSchedulerFactory(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        // Returns the scheduler it was given, where the library's factory builds one from its
        // providers.
        return scheduler;
    }
}

// Stand-in for datatransport WorkScheduler (AAR only).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface WorkScheduler {
    void schedule(Object transportContext, int attemptNumber);
}

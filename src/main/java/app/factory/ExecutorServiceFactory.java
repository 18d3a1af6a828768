/*
 * Supplies a WorkInitializer from the Google datatransport runtime to a dependency-injection
 * graph. It pulls the executor, event store, work scheduler and synchronization guard from the
 * providers given at construction.
 */
package app.factory;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Assembles a WorkInitializer from four injected providers. Each get() call resolves every
 * provider again and builds a new instance.
 */
public final class ExecutorServiceFactory implements Factory {
    public final javax.inject.Provider executorProvider;
    public final javax.inject.Provider storeProvider;
    /**
     * Held as the concrete SchedulingModule_WorkSchedulerFactory type, so only that factory can be
     * passed here.
     */
    public final SchedulingModule_WorkSchedulerFactory schedulerProvider;
    public final javax.inject.Provider guardProvider;

    public ExecutorServiceFactory(
        javax.inject.Provider executorProvider,
        javax.inject.Provider storeProvider,
        SchedulingModule_WorkSchedulerFactory schedulerProvider,
        javax.inject.Provider guardProvider
    ) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public Object get() {
        // Providers are resolved in constructor order; each unchecked cast throws
        // ClassCastException if a provider yields an object of another type.
        Executor executor = (Executor) this.executorProvider.get();
        EventStore store = (EventStore) this.storeProvider.get();
        WorkScheduler scheduler = (WorkScheduler) this.schedulerProvider.get();
        SynchronizationGuard guard = (SynchronizationGuard) this.guardProvider.get();
        // The new initializer receives the four resolved objects in that same order.
        return new WorkInitializer(executor, store, scheduler, guard);
    }
}

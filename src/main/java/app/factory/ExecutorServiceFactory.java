package app.factory;

import L5.ExecutorConfigProvider;

import java.util.concurrent.Executor;

/**
 * Assembles an ExecutorServiceImpl from four injected providers. Each get() call resolves every
 * provider again and builds a new instance.
 */
public final class ExecutorServiceFactory implements N5.Factory {
    public final javax.inject.Provider executorProvider;
    public final javax.inject.Provider dispatcherProvider;
    public final ExecutorConfigProvider configProvider;
    public final javax.inject.Provider sessionProvider;

    public ExecutorServiceFactory(
        javax.inject.Provider executorProvider,
        javax.inject.Provider dispatcherProvider,
        ExecutorConfigProvider configProvider,
        javax.inject.Provider sessionProvider
    ) {
        this.executorProvider = executorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // A provider that yields the wrong type throws ClassCastException here, before any object
        // is built.
        Executor executor = (Executor) this.executorProvider.get();
        S5.Dispatcher dispatcher = (S5.Dispatcher) this.dispatcherProvider.get();
        ExecutorConfig config = (ExecutorConfig) this.configProvider.get();
        T5.ExecutorField field = (T5.ExecutorField) this.sessionProvider.get();
        return new ExecutorServiceImpl(executor, dispatcher, config, field);
    }
}

/*
 * Builds an ExecutingTransport from five injected providers. Each call to get reads every provider
 * once, in field order, and returns a new transport holding the results.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements SettingsStore<ExecutingTransport> {
    private final Provider2<Executor> executorProvider;
    private final Provider2<Settings3> settingsProvider;
    private final Provider2<ViewBinder> viewBinderProvider;
    private final Provider2<EntryStore> entryStoreProvider;
    private final Provider2<Scheduler> schedulerProvider;

    public ExecutorFactory(Provider2<Executor> executorProvider, Provider2<Settings3> settingsProvider, Provider2<ViewBinder> viewBinderProvider, Provider2<EntryStore> entryStoreProvider, Provider2<Scheduler> schedulerProvider) {
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.viewBinderProvider = viewBinderProvider;
        this.entryStoreProvider = entryStoreProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        Settings3 settings = this.settingsProvider.get();
        ViewBinder viewBinder = this.viewBinderProvider.get();
        EntryStore entryStore = this.entryStoreProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        // The argument order here is executor, settings, viewBinder, entryStore, scheduler, which
        // is not the field order used by the other factories. The ExecutingTransport constructor
        // takes them by position.
        return new ExecutingTransport(executor, settings, viewBinder, entryStore, scheduler);
    }
}

/*
 * Builds a ScanConfig from four injected providers. Each call to get reads every provider once and
 * passes the values, in field order, to a new ScanConfig.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskFactory implements SettingsStore<ScanConfig> {
    private final Provider2<Executor> executorProvider;
    private final Provider2<EntryStore> entryStoreProvider;
    private final Provider2<ViewBinder> viewBinderProvider;
    private final Provider2<Scheduler> schedulerProvider;

    public TaskFactory(Provider2<Executor> executorProvider, Provider2<EntryStore> entryStoreProvider, Provider2<ViewBinder> viewBinderProvider, Provider2<Scheduler> schedulerProvider) {
        this.executorProvider = executorProvider;
        this.entryStoreProvider = entryStoreProvider;
        this.viewBinderProvider = viewBinderProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        EntryStore entryStore = this.entryStoreProvider.get();
        ViewBinder viewBinder = this.viewBinderProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        return new ScanConfig(executor, entryStore, viewBinder, scheduler);
    }
}

/*
 * Builds a ProtectionStateController.ProtectionDependencies from seven injected providers. The
 * constructor only stores the providers and reads none of them. Each call to get reads every
 * provider once and passes the values to a new ProtectionDependencies.
 */
package app.core;

import app.core.ProtectionStateController.ProtectionDependencies;
import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextBoundFactory implements SettingsStore<ProtectionDependencies> {
    private final Provider2<Context> contextProvider;
    private final Provider2<Settings3> settings3Provider;
    private final Provider2<EntryStore> entryStoreProvider;
    private final Provider2<ViewBinder> viewBinderProvider;
    private final Provider2<Executor> executorProvider;
    private final Provider2<Scheduler> schedulerProvider;
    private final Provider2<Clock2> clockProvider;

    public ContextBoundFactory(Provider2<Context> contextProvider, Provider2<Settings3> settings3Provider, Provider2<EntryStore> entryStoreProvider, Provider2<ViewBinder> viewBinderProvider, Provider2<Executor> executorProvider, Provider2<Scheduler> schedulerProvider, Provider2<Clock2> clockProvider) {
        this.contextProvider = contextProvider;
        this.settings3Provider = settings3Provider;
        this.entryStoreProvider = entryStoreProvider;
        this.viewBinderProvider = viewBinderProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        Settings3 settings = this.settings3Provider.get();
        EntryStore entryStore = this.entryStoreProvider.get();
        ViewBinder viewBinder = this.viewBinderProvider.get();
        Executor executor = this.executorProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        Clock2 clock = this.clockProvider.get();
        // The arguments go in the same order as the fields. The ProtectionDependencies constructor
        // takes them by position, so changing the order would misplace them.
        return new ProtectionDependencies(context, settings, entryStore, viewBinder, executor, scheduler, clock);
    }
}

/*
 * Creates a scheduler whose class depends on the device API level. Each call to get reads the four
 * providers and builds a new instance.
 */
package app.core;

import android.content.Context;
import android.os.Build;

public final class MenuBuilderFactory implements SettingsStore<ViewBinder> {
    private final Provider2<Context> contextProvider;
    private final Provider2<EntryStore> entryStoreProvider;
    private final Provider2<CacheStore> cacheStoreProvider;
    private final Provider2<Clock2> clockProvider;

    public MenuBuilderFactory(Provider2<Context> contextProvider, Provider2<EntryStore> entryStoreProvider, Provider2<CacheStore> cacheStoreProvider, Provider2<Clock2> clockProvider) {
        this.contextProvider = contextProvider;
        this.entryStoreProvider = entryStoreProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        EntryStore entryStore = this.entryStoreProvider.get();
        CacheStore cacheStore = this.cacheStoreProvider.get();
        Clock2 clock = this.clockProvider.get();
        // On API 21 and above, JobInfoScheduler is built and the clock value is left unused. On
        // older devices, RetryAlarmScheduler is built and receives the clock.
        if (Build.VERSION.SDK_INT >= 21) {
            return new JobInfoScheduler(context, entryStore, cacheStore);
        }
        return new RetryAlarmScheduler(context, entryStore, clock, cacheStore);
    }
}

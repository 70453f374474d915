package app.core;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class AssetPackStateUpdater {
    public static final Logging.LogMessage LOG = new Logging.LogMessage("AssetPackManager");
    private CacheStorage.CacheDirectory cacheDirectory;
    private ListenerSet<Config> configs;
    private PlayCoreComponent component;
    private ListenerSet<Executor> executors;

    private AssetPackStateUpdater() {
    }

    public AssetPackStateUpdater(CacheStorage.CacheDirectory cacheDirectory2, ListenerSet<Config> configs2, PlayCoreComponent component2, ListenerSet<Executor> executors2) {
        new Handler(Looper.getMainLooper());
        this.cacheDirectory = cacheDirectory2;
        this.configs = configs2;
        this.component = component2;
        this.executors = executors2;
    }

    public final void setActive(boolean active) {
        boolean wasActive = this.component.isActive();
        SplitInstallStateHolder splitInstallStateHolder = this.component;
        synchronized (splitInstallStateHolder) {
            splitInstallStateHolder.active = active;
            splitInstallStateHolder.update();
        }
        // Only on the transition from inactive to active
        if (active && !wasActive) {
            this.configs.get().load().addSuccessListener(this.executors.get(), new CacheCleanupTask.StaleFileConsumer(this.cacheDirectory)).addFailureListener(this.executors.get(), Handlers.DEFAULT);
        }
    }
}

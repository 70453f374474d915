package app.core;

import app.core.bek;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;
import app.core.j;

/**
 * Builds a SyncUseCase from six lookups done in the order written: SettingsStore, MemoryCache,
 * SettingsRepository, NetworkMonitor, RemoteRepository, ResourceProvider.
 */
final class ServiceFactory30 extends eez implements eeh {
    public static final ServiceFactory30 INSTANCE = new ServiceFactory30();

    ServiceFactory30() {
        super(2);
    }

    /**
     * Reordering the constructor arguments changes the lookup order as well as which value reaches
     * which parameter.
     */
    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        erm receiver = (erm) first;
        bek.aux it = (bek.aux) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux qualifier = null;
        edt parameters = null;
        return new SyncUseCase((SettingsStore) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (MemoryCache) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(MemoryCache.class), qualifier, parameters), (SettingsRepository) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsRepository.class), qualifier, parameters), (NetworkMonitor) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(NetworkMonitor.class), qualifier, parameters), (RemoteRepository) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(RemoteRepository.class), qualifier, parameters), (ResourceProvider) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ResourceProvider.class), qualifier, parameters));
    }
}

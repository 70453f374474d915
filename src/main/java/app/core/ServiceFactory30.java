package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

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
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier qualifier = null;
        edt parameters = null;
        return new SyncUseCase((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (MemoryCache) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(MemoryCache.class), qualifier, parameters), (SettingsRepository) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsRepository.class), qualifier, parameters), (NetworkMonitor) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NetworkMonitor.class), qualifier, parameters), (RemoteRepository) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(RemoteRepository.class), qualifier, parameters), (ResourceProvider) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ResourceProvider.class), qualifier, parameters));
    }
}

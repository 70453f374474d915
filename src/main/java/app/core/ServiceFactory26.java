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
 * Builds a LoadDataUseCase from four lookups made by type alone, with no qualifier or parameters.
 */
final class ServiceFactory26 extends eez implements eeh {
    public static final ServiceFactory26 INSTANCE = new ServiceFactory26();

    ServiceFactory26() {
        super(2);
    }

    /**
     * Lookups run in constructor order: SettingsStore, MemoryCache, ResourceProvider,
     * SettingsRepository. A wrong argument type fails at the casts first.
     */
    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        erm receiver = (erm) first;
        bek.aux it = (bek.aux) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux qualifier = null;
        edt parameters = null;
        return new LoadDataUseCase((SettingsStore) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (MemoryCache) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(MemoryCache.class), qualifier, parameters), (ResourceProvider) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ResourceProvider.class), qualifier, parameters), (SettingsRepository) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsRepository.class), qualifier, parameters));
    }
}

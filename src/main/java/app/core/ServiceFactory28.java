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
 * Builds a CacheDataUseCase from SettingsStore, MemoryCache and ResourceProvider, looked up in
 * that order by type with no qualifier or parameters.
 */
final class ServiceFactory28 extends eez implements eeh {
    public static final ServiceFactory28 INSTANCE = new ServiceFactory28();

    ServiceFactory28() {
        super(2);
    }

    /**
     * These are the LoadDataUseCase lookups without SettingsRepository.
     */
    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        erm receiver = (erm) first;
        bek.aux it = (bek.aux) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux qualifier = null;
        edt parameters = null;
        return new CacheDataUseCase((SettingsStore) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (MemoryCache) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(MemoryCache.class), qualifier, parameters), (ResourceProvider) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ResourceProvider.class), qualifier, parameters));
    }
}

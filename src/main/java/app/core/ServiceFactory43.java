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
 * Builds a LaunchUseCase from LaunchHandler, SettingsStore, SettingsRepository and
 * IsHuaweiDeviceUseCase, read in that order by type alone.
 */
final class ServiceFactory43 extends eez implements eeh {
    public static final ServiceFactory43 INSTANCE = new ServiceFactory43();

    ServiceFactory43() {
        super(2);
    }

    /**
     * A wrong argument type fails at the casts before any lookup runs.
     */
    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        erm receiver = (erm) first;
        bek.aux it = (bek.aux) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux qualifier = null;
        edt parameters = null;
        return new LaunchUseCase((LaunchHandler) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(LaunchHandler.class), qualifier, parameters), (SettingsStore) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (SettingsRepository) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsRepository.class), qualifier, parameters), (IsHuaweiDeviceUseCase) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(IsHuaweiDeviceUseCase.class), qualifier, parameters));
    }
}

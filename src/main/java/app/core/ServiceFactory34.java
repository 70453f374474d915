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
 * Builds a SaveSettingUseCase from the SettingsStore found by type, with no qualifier or
 * parameters. The casts fail if either argument has the wrong type.
 */
final class ServiceFactory34 extends eez implements eeh {
    public static final ServiceFactory34 INSTANCE = new ServiceFactory34();

    ServiceFactory34() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        erm receiver = (erm) first;
        bek.aux it = (bek.aux) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux qualifier = null;
        edt parameters = null;
        return new SaveSettingUseCase((SettingsStore) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters));
    }
}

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
 * Builds a ClearSettingUseCase whose only dependency is the SettingsStore found by type. The
 * lookup is passed no qualifier or parameters.
 */
final class ServiceFactory42 extends eez implements eeh {
    public static final ServiceFactory42 INSTANCE = new ServiceFactory42();

    ServiceFactory42() {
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
        return new ClearSettingUseCase((SettingsStore) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters));
    }
}

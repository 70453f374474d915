package app.core;

import app.core.bek;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.erm;

/**
 * Returns a new IsHuaweiDeviceUseCase on each call, with no lookups. LaunchUseCase in
 * ServiceFactory43 reads this type.
 */
final class ServiceFactory33 extends eez implements eeh {
    public static final ServiceFactory33 INSTANCE = new ServiceFactory33();

    ServiceFactory33() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        erm receiver = (erm) first;
        bek.aux it = (bek.aux) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        return new IsHuaweiDeviceUseCase();
    }
}

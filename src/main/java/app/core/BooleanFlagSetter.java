/*
 * A one-argument callback that casts its argument to Boolean, stores it as the
 * protectedStatusKnown flag of the PrivacyTrustedWifiStatus given to the constructor, and returns
 * ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class BooleanFlagSetter extends eez implements edu {
    private PrivacyTrustedWifiStatus state;

    @Override
    public final Object invoke(Object obj) {
        state.protectedStatusKnown = (Boolean) obj;
        return ebh.read;
    }

    BooleanFlagSetter(PrivacyTrustedWifiStatus privacyTrustedWifiStatus) {
        super(1);
        state = privacyTrustedWifiStatus;
    }
}

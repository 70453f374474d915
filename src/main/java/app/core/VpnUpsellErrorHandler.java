/*
 * One-argument callback that ignores the exception passed in and returns ebh.read; one static
 * INSTANCE is shared.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class VpnUpsellErrorHandler extends eez implements edu {
    public static final VpnUpsellErrorHandler INSTANCE = new VpnUpsellErrorHandler();

    @Override
    public final Object invoke(Object exception) {
        return ebh.read;
    }

    VpnUpsellErrorHandler() {
        super(1);
    }
}

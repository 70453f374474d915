/*
 * Zero-argument callback that only returns the shared ebh.read value; one static INSTANCE serves
 * every caller.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class VpnUpsellEmptyAction extends eez implements edt {
    public static final VpnUpsellEmptyAction INSTANCE = new VpnUpsellEmptyAction();

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    VpnUpsellEmptyAction() {
        super(0);
    }
}

/*
 * Zero-argument callback that does nothing except return the shared ebh.read value, so one static
 * INSTANCE is reused for every call.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class CorporateBuildEmptyAction extends eez implements edt {
    public static final CorporateBuildEmptyAction INSTANCE = new CorporateBuildEmptyAction();

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    CorporateBuildEmptyAction() {
        super(0);
    }
}
